/*
 * Declares the view references and the view-model slot for the live detail layout, along with the
 * static ways to create them. Each inflate overload without a component fills in the default
 * component and ends in inflateInternal with the activity_live_detail layout. The bind overloads
 * wrap a view of that layout that is already inflated. A concrete subclass supplies
 * setMLiveDetailViewModel, which fills the protected field that the getter returns.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.LiveDetailViewModel;
import com.km.kmbaselib.widget.ScaleLayout;
import com.youth.banner.Banner;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flFullscreen;

  @NonNull
  public final FrameLayout halfScreenLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView loginCancelBtn;

  @NonNull
  public final LinearLayout loginGuideLayout;

  @NonNull
  public final LinearLayout lyNotice;

  @NonNull
  public final LinearLayout mSmartRefreshLayout;

  @NonNull
  public final ScaleLayout slVideo;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CNVideoView videoView;

  @NonNull
  public final WebView webView;

  /**
   * This stays null until the subclass setter assigns a model, so getMLiveDetailViewModel can
   * return null.
   */
  @Bindable
  protected LiveDetailViewModel mMLiveDetailViewModel;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the
   * binding's lifetime. _localFieldCount is passed to the superclass unchanged.
   */
  protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clHeader, FrameLayout flFullscreen,
      FrameLayout halfScreenLayout, ImageView ivPlay, TextView loginBtn, ImageView loginCancelBtn,
      LinearLayout loginGuideLayout, LinearLayout lyNotice,
      LinearLayout mSmartRefreshLayout, ScaleLayout slVideo, TextView tvNotice, TextView tvTitle,
      CNVideoView videoView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clHeader = clHeader;
    this.flFullscreen = flFullscreen;
    this.halfScreenLayout = halfScreenLayout;
    this.ivPlay = ivPlay;
    this.loginBtn = loginBtn;
    this.loginCancelBtn = loginCancelBtn;
    this.loginGuideLayout = loginGuideLayout;
    this.lyNotice = lyNotice;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.slVideo = slVideo;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.webView = webView;
  }

  public abstract void setMLiveDetailViewModel(@Nullable LiveDetailViewModel mMLiveDetailViewModel);

  @Nullable
  public LiveDetailViewModel getMLiveDetailViewModel() {
    return mMLiveDetailViewModel;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers need not pass one. The result is added
    // into root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view into a container itself.
    return ViewDataBinding.<ActivityLiveDetailBinding>inflateInternal(inflater, R.layout.activity_live_detail, null, false, component);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_live_detail. The cast assumes the binding found for
    // that layout is of this type.
    return (ActivityLiveDetailBinding)bind(component, view, R.layout.activity_live_detail);
  }
}
