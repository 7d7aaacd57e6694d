/*
 * Binds layout_view_loading: a RelativeLayout root containing a LinearLayout loading view and a
 * message text. Inflate creates the tree and bind looks up the two views, building the binding or
 * throwing a NullPointerException that names the missing id.
 */
package com.km.kmbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.km.kmbaselib.R;

public final class LayoutViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvMessage;

  private LayoutViewLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loading, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView attaches it when
    // requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when loading was found; if tv_message is then absent, id now holds
      // R.id.tv_message and the error names it.
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutViewLoadingBinding((RelativeLayout) rootView, loading, tvMessage);
    }
    // getResourceName yields the package:type/entry name of id, giving a readable message instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
