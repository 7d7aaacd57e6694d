/*
 * Binds the web_title_layout layout, whose root must be a RelativeLayout, to a typed field for its
 * single required child, returnId. Both inflate forms create a new root and pass it to bind. bind
 * fails with a NullPointerException naming the id if that child is absent.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class WebTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView returnId;

  private WebTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView returnId) {
    this.rootView = rootView;
    this.returnId = returnId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and any layout params on the XML root are
   * not generated against a parent.
   */
  @NonNull
  public static WebTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root manually. With a non-null
    // parent, the root still gets layout params generated from that parent. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.web_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.returnId;
      AppCompatImageView returnId = rootView.findViewById(id);
      if (returnId == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout. Any other root class fails with
      // a ClassCastException, even when returnId is present.
      return new WebTitleLayoutBinding((RelativeLayout) rootView, returnId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
