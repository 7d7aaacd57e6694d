/*
 * Declares the typed binding for the video-detail layout: public handles to its views, the
 * bindable view-model field and static ways to create the binding. The inflate overloads inflate
 * the activity_video_detail layout, and the bind overloads attach to a view already inflated from
 * it. All of them cast the result to this type, and the overloads without a component fill in
 * DataBindingUtil's default. The view-model setter is left abstract, so assigning the model and
 * scheduling the rebind happen in a concrete subclass.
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
import com.garlenia.chncpa.ui.main.viewmodel.VideoDetailViewModel;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it points to the same view for
     * the life of the binding.
     */
    @NonNull
   public final com.garlenia.chncpa.widget.BottomVipView bottomVip;
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    @NonNull
   public final android.widget.FrameLayout flDetail;
    @NonNull
   public final android.widget.FrameLayout flFullscreen;
    @NonNull
   public final android.widget.FrameLayout halfScreenLayout;
    @NonNull
   public final android.widget.ImageView ivPlay;
    @NonNull
   public final android.widget.ImageView ivVideoLike;
    @NonNull
   public final android.widget.LinearLayout llShare;
    @NonNull
   public final android.widget.LinearLayout llTop;
    @NonNull
   public final android.widget.LinearLayout llVideoLike;
    @NonNull
   public final android.widget.LinearLayout llVideoShare;
    @NonNull
   public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;
    @NonNull
   public final androidx.recyclerview.widget.RecyclerView rvVideo;
    @NonNull
   public final android.widget.TextView tvDdTitle;
    @NonNull
   public final android.widget.TextView tvHint;
    @NonNull
   public final android.widget.TextView tvTitle;
    @NonNull
   public final android.widget.TextView tvVideoDetail;
    @NonNull
   public final cntv.sdk.player.CNVideoView videoView;
  /**
   * Stays null until the subclass setter stores a view model. The getter only returns this field.
   */
  @Bindable
  protected VideoDetailViewModel mMVideoDetailViewModel;

  /**
   * The concrete binding looks the views up and passes them in. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.garlenia.chncpa.widget.BottomVipView bottomVip
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.FrameLayout flDetail
      , android.widget.FrameLayout flFullscreen
      , android.widget.FrameLayout halfScreenLayout
      , android.widget.ImageView ivPlay
      , android.widget.ImageView ivVideoLike
      , android.widget.LinearLayout llShare
      , android.widget.LinearLayout llTop
      , android.widget.LinearLayout llVideoLike
      , android.widget.LinearLayout llVideoShare
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout
      , androidx.recyclerview.widget.RecyclerView rvVideo
      , android.widget.TextView tvDdTitle
      , android.widget.TextView tvHint
      , android.widget.TextView tvTitle
      , android.widget.TextView tvVideoDetail
      , cntv.sdk.player.CNVideoView videoView
      ) {
    // The base class must receive the root and the slot count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
      this.bottomVip = bottomVip;
      this.clHeader = clHeader;
      this.flDetail = flDetail;
      this.flFullscreen = flFullscreen;
      this.halfScreenLayout = halfScreenLayout;
      this.ivPlay = ivPlay;
      this.ivVideoLike = ivVideoLike;
      this.llShare = llShare;
      this.llTop = llTop;
      this.llVideoLike = llVideoLike;
      this.llVideoShare = llVideoShare;
      this.mSmartRefreshLayout = mSmartRefreshLayout;
      this.rvVideo = rvVideo;
      this.tvDdTitle = tvDdTitle;
      this.tvHint = tvHint;
      this.tvTitle = tvTitle;
      this.tvVideoDetail = tvVideoDetail;
      this.videoView = videoView;
  }

  /**
   * Implementations are expected to store the value in mMVideoDetailViewModel so the getter
   * reflects it.
   */
  public abstract void setMVideoDetailViewModel(@Nullable VideoDetailViewModel MVideoDetailViewModel);

  @Nullable
  public VideoDetailViewModel getMVideoDetailViewModel() {
    return mMVideoDetailViewModel;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's choice of parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this layout's own resource ID.
    return (ActivityVideoDetailBinding)inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view
    // hierarchy.
    return (ActivityVideoDetailBinding)inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }
  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed so the binding that comes back matches activity_video_detail before
    // it is cast.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
