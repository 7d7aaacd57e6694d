/*
 * Gives typed access to the root ConstraintLayout, image, progress bar, progress text and title of
 * the item_downloading layout, and holds the downloading item view model. Static inflate methods
 * create the layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view that
 * is already inflated. The short overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms that take a component. Setting the view model is abstract and
 * left to a concrete subclass, while the getter only returns the stored field.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setMDownloadingtemViewModel is called. The getter exposes the current value.
   */
  @Bindable
  protected DownloadingtemViewModel mMDownloadingtemViewModel;

  /**
   * Each of the five view references is final and assigned once here. _localFieldCount tells the
   * base class how many observable fields this binding may track.
   */
  protected ItemDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivHeadImg, ProgressBar pbProgress, TextView tvProgress,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivHeadImg = ivHeadImg;
    this.pbProgress = pbProgress;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  public abstract void setMDownloadingtemViewModel(
      @Nullable DownloadingtemViewModel mDownloadingtemViewModel);

  @Nullable
  public DownloadingtemViewModel getMDownloadingtemViewModel() {
    return mMDownloadingtemViewModel;
  }

  @NonNull
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params, and the caller must
    // add the returned root view to a parent.
    return ViewDataBinding.<ItemDownloadingBinding>inflateInternal(inflater, R.layout.item_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is detached and has no container layout params.
    return ViewDataBinding.<ItemDownloadingBinding>inflateInternal(inflater, R.layout.item_downloading, null, false, component);
  }

  @NonNull
  public static ItemDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view inflated from item_downloading and casts it to this type.
    return (ItemDownloadingBinding)bind(component, view, R.layout.item_downloading);
  }
}
