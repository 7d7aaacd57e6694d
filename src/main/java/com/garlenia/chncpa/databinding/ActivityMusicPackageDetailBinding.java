/*
 * Holds typed references to the views of the activity_music_package_detail layout, plus a nullable
 * MusicPackageDetailViewModel slot for data binding. The static inflate and bind overloads all end
 * in ViewDataBinding's inflateInternal or bind, always with this one layout id. When the caller
 * gives no binding component, they fill in DataBindingUtil's default. The constructor stores each
 * view once in a final field, so the references cannot be reassigned afterwards. The view model
 * setter is abstract, so a concrete subclass decides how the value is stored, while the getter
 * just reads the protected field.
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
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailViewModel;

public abstract class ActivityMusicPackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBlurimg;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivReheadImg;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyPlay;

  /**
   * Named like a scroll view but typed as RecyclerView, so its rows come from a RecyclerView
   * adapter rather than from child views placed in the layout.
   */
  @NonNull
  public final RecyclerView mScrollView;

  @NonNull
  public final TextView tvAudioNums;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvMusicPackageGive;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  @NonNull
  public final CNVideoView videoView;

  @Bindable
  protected MusicPackageDetailViewModel mMMusicPackageDetailViewModel;

  protected ActivityMusicPackageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmptyHeader, ConstraintLayout clHeader,
      ImageView ivBlurimg, ImageView ivHeadImg, ImageView ivReheadImg, LinearLayout lyAction,
      LinearLayout lyLoading, LinearLayout lyPlay, RecyclerView mScrollView,
      TextView tvAudioNums, TextView tvAudioTitle, TextView tvMusicPackageGive, TextView tvPrice,
      TextView tvTitle, TextView tvTitleEmpty, CNVideoView videoView) {
    // The base class must be constructed first, as Java requires, and receives the binding
    // component, root view and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyHeader = clEmptyHeader;
    this.clHeader = clHeader;
    this.ivBlurimg = ivBlurimg;
    this.ivHeadImg = ivHeadImg;
    this.ivReheadImg = ivReheadImg;
    this.lyAction = lyAction;
    this.lyLoading = lyLoading;
    this.lyPlay = lyPlay;
    this.mScrollView = mScrollView;
    this.tvAudioNums = tvAudioNums;
    this.tvAudioTitle = tvAudioTitle;
    this.tvMusicPackageGive = tvMusicPackageGive;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.videoView = videoView;
  }

  public abstract void setMMusicPackageDetailViewModel(
      @Nullable MusicPackageDetailViewModel mMusicPackageDetailViewModel);

  /**
   * May return null if no view model has been stored yet, so callers must check before use.
   */
  @Nullable
  public MusicPackageDetailViewModel getMMusicPackageDetailViewModel() {
    return mMMusicPackageDetailViewModel;
  }

  @NonNull
  public static ActivityMusicPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, each naming the same layout resource.
    return ViewDataBinding.<ActivityMusicPackageDetailBinding>inflateInternal(inflater, R.layout.activity_music_package_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and attachToRoot false: the inflated view is returned unattached for the
    // caller to place.
    return ViewDataBinding.<ActivityMusicPackageDetailBinding>inflateInternal(inflater, R.layout.activity_music_package_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityMusicPackageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicPackageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type; the layout id
    // passed ties it to activity_music_package_detail.
    return (ActivityMusicPackageDetailBinding)bind(component, view, R.layout.activity_music_package_detail);
  }
}
