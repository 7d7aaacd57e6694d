/*
 * Binds layout_view_empty, a RelativeLayout root with a back image, an empty-state text, a title
 * bar RelativeLayout and its title text. Inflate builds the tree and passes it to bind, which
 * looks up the four views in field order and returns a binding holding them, or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.km.kmbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.km.kmbaselib.R;

public final class LayoutViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseBack;

  @NonNull
  public final TextView baseIdEmpty;

  @NonNull
  public final RelativeLayout rlBaseTitle;

  @NonNull
  public final TextView tvBaseTitle;

  private LayoutViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView baseBack,
      @NonNull TextView baseIdEmpty, @NonNull RelativeLayout rlBaseTitle,
      @NonNull TextView tvBaseTitle) {
    this.rootView = rootView;
    this.baseBack = baseBack;
    this.baseIdEmpty = baseIdEmpty;
    this.rlBaseTitle = rlBaseTitle;
    this.tvBaseTitle = tvBaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only contributes layout params; attaching happens
    // through the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block, leaving id on the view that was missing; control
    // cannot fall off the block's end, because the block ends in a return.
    missingId: {
      id = R.id.base_back;
      ImageView baseBack = rootView.findViewById(id);
      if (baseBack == null) {
        break missingId;
      }

      id = R.id.base_id_empty;
      TextView baseIdEmpty = rootView.findViewById(id);
      if (baseIdEmpty == null) {
        break missingId;
      }

      id = R.id.rl_base_title;
      RelativeLayout rlBaseTitle = rootView.findViewById(id);
      if (rlBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view has another type fails with
      // ClassCastException.
      return new LayoutViewEmptyBinding((RelativeLayout) rootView, baseBack, baseIdEmpty,
          rlBaseTitle, tvBaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
