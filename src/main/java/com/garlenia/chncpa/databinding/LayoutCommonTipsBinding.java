/*
 * Binds the layout_common_tips view tree, whose root must be a LinearLayout holding an ImageView
 * and a TextView with the tips ids. inflate always inflates detached and adds the view to the
 * parent itself, then hands the root to bind. bind looks up both children and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class LayoutCommonTipsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivCommonTips;

  @NonNull
  public final android.widget.TextView tvCommonTips;

  private LayoutCommonTipsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivCommonTips, @NonNull android.widget.TextView tvCommonTips) {
    this.rootView = rootView;
    this.ivCommonTips = ivCommonTips;
    this.tvCommonTips = tvCommonTips;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still takes layout params from the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the missing view. For
    // example, a missing text view makes the message name the tv_common_tips resource.
    missingId: {
      id = R.id.iv_common_tips;
      android.widget.ImageView ivCommonTips = rootView.findViewById(id);
      if (ivCommonTips == null) {
        break missingId;
      }

      id = R.id.tv_common_tips;
      android.widget.TextView tvCommonTips = rootView.findViewById(id);
      if (tvCommonTips == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new LayoutCommonTipsBinding((android.widget.LinearLayout) rootView, ivCommonTips, tvCommonTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
