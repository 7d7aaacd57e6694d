/*
 * Declares the typed view fields for the activity_chang_zheng_video_detail layout, together with a
 * ChangzhengVideoDetailViewModel variable that a subclass must implement a setter for. The inflate
 * overloads go to ViewDataBinding.inflateInternal with that layout id. The bind overloads go to
 * ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). All view fields are final and set once in the
 * constructor.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ChangzhengVideoDetailViewModel;
import com.garlenia.chncpa.widget.BottomVipView;
import com.km.kmbaselib.widget.ScaleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChangZhengVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomVipView bottomVip;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flFullscreen;

  @NonNull
  public final FrameLayout halfScreenLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final ScaleLayout slVideo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CNVideoView videoView;

  @Bindable
  protected ChangzhengVideoDetailViewModel mMChangzhengVideoDetailViewModel;

  /**
   * _localFieldCount is the number of observed-field slots the subclass tracks. The views must be
   * passed in the order of the parameters, because each is stored in the field of the same name.
   */
  protected ActivityChangZhengVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomVipView bottomVip, ConstraintLayout clHeader,
      FrameLayout flFullscreen, FrameLayout halfScreenLayout, ImageView ivPlay,
      SmartRefreshLayout mSmartRefreshLayout, ScaleLayout slVideo, TextView tvHint,
      TextView tvTitle, CNVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVip = bottomVip;
    this.clHeader = clHeader;
    this.flFullscreen = flFullscreen;
    this.halfScreenLayout = halfScreenLayout;
    this.ivPlay = ivPlay;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.slVideo = slVideo;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Subclasses store the model and schedule a rebind; null is allowed.
   */
  public abstract void setMChangzhengVideoDetailViewModel(
      @Nullable ChangzhengVideoDetailViewModel MChangzhengVideoDetailViewModel);

  @Nullable
  public ChangzhengVideoDetailViewModel getMChangzhengVideoDetailViewModel() {
    return mMChangzhengVideoDetailViewModel;
  }

  @NonNull
  public static ActivityChangZhengVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangZhengVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot=false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityChangZhengVideoDetailBinding>inflateInternal(inflater, R.layout.activity_chang_zheng_video_detail, null, false, component);
  }

  @NonNull
  public static ActivityChangZhengVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangZhengVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangZhengVideoDetailBinding>inflateInternal(inflater, R.layout.activity_chang_zheng_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangZhengVideoDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangZhengVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, keyed by this layout's id.
    return (ActivityChangZhengVideoDetailBinding)bind(component, view, R.layout.activity_chang_zheng_video_detail);
  }
}
