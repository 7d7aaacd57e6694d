/*
 * Abstract binding for the item_video_class_details layout, exposing three ImageViews as public
 * final fields and holding one VideoClassDetailChildViewModel. The subclass constructor hands the
 * three views in, and they are then fixed for the binding's life. Every inflate overload reaches
 * inflateInternal with this layout id, and every bind overload reaches bind with it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The getter only returns the
 * stored model, and the abstract setter is the subclass's job.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel;

public abstract class ItemVideoClassDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectVideo;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivVideoShare;

  /**
   * Detail item model; null until the subclass setter stores one.
   */
  @Bindable
  protected VideoClassDetailChildViewModel mMItemViewModel;

  protected ItemVideoClassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollectVideo, ImageView ivHeadImg, ImageView ivVideoShare) {
    // The parent receives the component, root and local field count before the three view
    // references are kept.
    super(_bindingComponent, _root, _localFieldCount);
    // The image views are assigned once, so callers can use them directly instead of looking them
    // up by id.
    this.ivCollectVideo = ivCollectVideo;
    this.ivHeadImg = ivHeadImg;
    this.ivVideoShare = ivVideoShare;
  }

  public abstract void setMItemViewModel(
      @Nullable VideoClassDetailChildViewModel mItemViewModel);

  @Nullable
  public VideoClassDetailChildViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemVideoClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ItemVideoClassDetailsBinding>inflateInternal(inflater, R.layout.item_video_class_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<ItemVideoClassDetailsBinding>inflateInternal(inflater, R.layout.item_video_class_details, null, false, component);
  }

  public static ItemVideoClassDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoClassDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_video_class_details.
    return (ItemVideoClassDetailsBinding)bind(component, view, R.layout.item_video_class_details);
  }
}
