/*
 * Typed binding for the fm_video layout. It exposes a header ConstraintLayout, a FrameLayout, four
 * ImageViews, a RecyclerView and a SmartRefreshLayout, plus a bindable NewVideoViewModel slot from
 * the video package. The static inflate overloads and bind all resolve through ViewDataBinding
 * with R.layout.fm_video and use the default component unless one is given. The constructor stores
 * each already-resolved view, and the view model goes in afterwards through the abstract setter.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public abstract class FmVideoBinding extends ViewDataBinding {
  /**
   * All eight view fields are final and non-null, each assigned once by the constructor from the
   * argument of the same name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.FrameLayout flFullscreen00;

  @NonNull
  public final android.widget.ImageView icHeadbgDown;

  @NonNull
  public final android.widget.ImageView icHeadbgUp;

  @NonNull
  public final android.widget.ImageView icHeadbgUpClouds;

  @NonNull
  public final android.widget.ImageView ivHomeLogo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Holds a NewVideoViewModel; the getter returns it unchanged, so it is null until a subclass
   * stores one.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel mMVideoViewModel;

  /**
   * Four ImageView parameters share one type, so only the caller's argument order decides which
   * image lands in which field, and a swap still compiles.
   */
  protected FmVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.FrameLayout flFullscreen00
      , android.widget.ImageView icHeadbgDown
      , android.widget.ImageView icHeadbgUp
      , android.widget.ImageView icHeadbgUpClouds
      , android.widget.ImageView ivHomeLogo
      , androidx.recyclerview.widget.RecyclerView mRecyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.flFullscreen00 = flFullscreen00;
    this.icHeadbgDown = icHeadbgDown;
    this.icHeadbgUp = icHeadbgUp;
    this.icHeadbgUpClouds = icHeadbgUpClouds;
    this.ivHomeLogo = ivHomeLogo;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when the views refresh.
   */
  public abstract void setMVideoViewModel(@Nullable com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel mVideoViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel getMVideoViewModel() {
    return mMVideoViewModel;
  }

  @NonNull
  public static FmVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FmVideoBinding>inflateInternal(inflater, R.layout.fm_video, root, attachToRoot, component);
  }

  @NonNull
  public static FmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view must be added by the caller.
    return ViewDataBinding.<FmVideoBinding>inflateInternal(inflater, R.layout.fm_video, null, false, component);
  }

  public static FmVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an fm_video layout for this cast to match.
    return (FmVideoBinding)bind(component, view, R.layout.fm_video);
  }
}
