/*
 * Plain view binding for item_relate_exciting_clips, with no view model and no rebinding. It looks
 * up one image view and two text views by id once and holds them next to the LinearLayout root.
 * inflate always inflates without attaching, then adds the root to parent itself when asked. bind
 * does the lookups and builds the instance.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class ItemRelateExcitingClipsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a LinearLayout or the cast throws.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivRelate;

  @NonNull
  public final android.widget.TextView tvRelateNum;

  @NonNull
  public final android.widget.TextView tvRelateTitle;

  private ItemRelateExcitingClipsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivRelate, @NonNull android.widget.TextView tvRelateNum, @NonNull android.widget.TextView tvRelateTitle) {
    this.rootView = rootView;
    this.ivRelate = ivRelate;
    this.tvRelateNum = tvRelateNum;
    this.tvRelateTitle = tvRelateTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateExcitingClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateExcitingClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_relate_exciting_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateExcitingClipsBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the error path can name the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. If all three views are found the block
    // returns early, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.iv_relate;
      android.widget.ImageView ivRelate = rootView.findViewById(id);
      if (ivRelate == null) {
        break missingId;
      }

      id = R.id.tv_relate_num;
      android.widget.TextView tvRelateNum = rootView.findViewById(id);
      if (tvRelateNum == null) {
        break missingId;
      }

      id = R.id.tv_relate_title;
      android.widget.TextView tvRelateTitle = rootView.findViewById(id);
      if (tvRelateTitle == null) {
        break missingId;
      }

      return new ItemRelateExcitingClipsBinding((android.widget.LinearLayout) rootView, ivRelate, tvRelateNum, tvRelateTitle);
    }
    // Example: if tv_relate_num is absent, id still equals R.id.tv_relate_num, and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
