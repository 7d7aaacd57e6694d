/*
 * Gives typed access to the views of the activity_audio_detail layout and to one
 * AudioDetailViewModel variable. Callers get an instance through the static inflate or bind
 * methods. Each of these ends in ViewDataBinding with this layout's resource id, and
 * DataBindingUtil's default component is filled in when the caller passes none. The view fields
 * are set once in the constructor and stay fixed. The model field is written only by the
 * subclass's setter and read through the getter.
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

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.AudioDetailViewModel;
import com.garlenia.chncpa.widget.BottomVipView;
import com.km.kmbaselib.widget.ScaleLayout;

/**
 * Abstract because storing the view model and refreshing the views are left to a concrete
 * subclass.
 */
public abstract class ActivityAudioDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomVipView bottomVip;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivCollectionImg;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyPlay;

  @NonNull
  public final ScaleLayout slVideo;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AudioDetailViewModel mMAudioDetailViewModel;

  protected ActivityAudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomVipView bottomVip, ConstraintLayout clHeader, ImageView ivCollectionImg,
      ImageView ivHeadImg, ImageView ivMore, LinearLayout lyLoading, LinearLayout lyPlay,
      ScaleLayout slVideo, TextView tvAudioTitle, TextView tvCollectionName, TextView tvTitle) {
    // The superclass needs the component, root view and count of observed local fields before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVip = bottomVip;
    this.clHeader = clHeader;
    this.ivCollectionImg = ivCollectionImg;
    this.ivHeadImg = ivHeadImg;
    this.ivMore = ivMore;
    this.lyLoading = lyLoading;
    this.lyPlay = lyPlay;
    this.slVideo = slVideo;
    this.tvAudioTitle = tvAudioTitle;
    this.tvCollectionName = tvCollectionName;
    this.tvTitle = tvTitle;
  }

  /**
   * A subclass supplies the body, and the annotation allows null to be passed.
   */
  public abstract void setMAudioDetailViewModel(@Nullable AudioDetailViewModel mAudioDetailViewModel);

  @Nullable
  public AudioDetailViewModel getMAudioDetailViewModel() {
    return mMAudioDetailViewModel;
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root at most
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAudioDetailBinding>inflateInternal(inflater, R.layout.activity_audio_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ActivityAudioDetailBinding>inflateInternal(inflater, R.layout.activity_audio_detail, null, false, component);
  }

  public static ActivityAudioDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding, which is cast to this type for the caller.
    return (ActivityAudioDetailBinding)bind(component, view, R.layout.activity_audio_detail);
  }
}
