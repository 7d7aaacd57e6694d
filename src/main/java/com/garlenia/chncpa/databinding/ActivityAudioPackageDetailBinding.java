/*
 * Gives typed access to the views of the activity_audio_package_detail layout and to one
 * AudioPackageDetailViewModel variable. The views include a RecyclerView list, a CNVideoView
 * player, two header layouts and several text and image views. Instances come from the static
 * inflate or bind methods, which all resolve to ViewDataBinding with this layout's resource id.
 * Where no component is given, DataBindingUtil's default one is used. The view fields are fixed at
 * construction, while the model field is set only through the subclass's setter.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.AudioPackageDetailViewModel;
import com.garlenia.chncpa.widget.BottomVipView;

/**
 * Abstract because assigning the model and updating the views are done in a concrete subclass.
 */
public abstract class ActivityAudioPackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomVipView bottomVip;

  @NonNull
  public final ConstraintLayout clEmptyHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBlurimg;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyPlay;

  /**
   * Despite the name, this field holds a RecyclerView, not a scroll view.
   */
  @NonNull
  public final RecyclerView mScrollView;

  @NonNull
  public final TextView tvAudioNums;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  @NonNull
  public final CNVideoView videoView;

  @Bindable
  protected AudioPackageDetailViewModel mMAudioPackageDetailViewModel;

  protected ActivityAudioPackageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomVipView bottomVip, ConstraintLayout clEmptyHeader,
      ConstraintLayout clHeader, ImageView ivBlurimg, ImageView ivHeadImg, LinearLayout lyAction,
      LinearLayout lyLoading, LinearLayout lyPlay, RecyclerView mScrollView, TextView tvAudioNums,
      TextView tvAudioTitle, TextView tvTitle, TextView tvTitleEmpty, CNVideoView videoView) {
    // The base class must receive the component, root and observed-field count before the fourteen
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVip = bottomVip;
    this.clEmptyHeader = clEmptyHeader;
    this.clHeader = clHeader;
    this.ivBlurimg = ivBlurimg;
    this.ivHeadImg = ivHeadImg;
    this.lyAction = lyAction;
    this.lyLoading = lyLoading;
    this.lyPlay = lyPlay;
    this.mScrollView = mScrollView;
    this.tvAudioNums = tvAudioNums;
    this.tvAudioTitle = tvAudioTitle;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.videoView = videoView;
  }

  /**
   * A subclass supplies the body, and null is permitted by the annotation.
   */
  public abstract void setMAudioPackageDetailViewModel(
      @Nullable AudioPackageDetailViewModel mAudioPackageDetailViewModel);

  @Nullable
  public AudioPackageDetailViewModel getMAudioPackageDetailViewModel() {
    return mMAudioPackageDetailViewModel;
  }

  @NonNull
  public static ActivityAudioPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so the caller does not have to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy becomes a child of root; when false, root at
    // most provides layout parameters.
    return ViewDataBinding.<ActivityAudioPackageDetailBinding>inflateInternal(inflater, R.layout.activity_audio_package_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityAudioPackageDetailBinding>inflateInternal(inflater, R.layout.activity_audio_package_detail, null, false, component);
  }

  public static ActivityAudioPackageDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPackageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the base bind is cast to this layout's type.
    return (ActivityAudioPackageDetailBinding)bind(component, view, R.layout.activity_audio_package_detail);
  }
}
