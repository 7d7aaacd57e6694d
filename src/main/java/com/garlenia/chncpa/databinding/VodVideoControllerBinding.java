/*
 * Binds the views of the vod_video_controller layout to final, typed fields so player-control code
 * can reach each one without its own lookups. inflate adds the layout's views to a parent the
 * caller supplies and hands that same parent to bind. bind looks up every required id in a fixed
 * order. It either builds the binding from all of them or throws, naming the first id it could not
 * find. An instance never changes after it is built, and getRoot returns exactly the view that
 * bind was given.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

import java.util.Objects;

public final class VodVideoControllerBinding implements ViewBinding {
  /**
   * The view that bind searched. When the binding comes from inflate, this is the caller's parent
   * rather than a view created here, because the layout is inflated into that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Every view field below is final and non-null, because bind returns only after each lookup has
   * succeeded, so code using the binding needs no null checks. The fields follow the same order as
   * the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final ConstraintLayout clProjection;

  @NonNull
  public final ImageView completeReplayBtn;

  @NonNull
  public final TextView errorRetryBtn;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivCloseFullscreen;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivHearVideo;

  @NonNull
  public final ImageView ivLockFull;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayFullscreen;

  @NonNull
  public final ImageView ivPlayl;

  @NonNull
  public final ImageView ivProjection;

  @NonNull
  public final ImageView ivProjectionState;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final LinearLayout llBf;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout lyCompleteReplay;

  @NonNull
  public final LinearLayout lyError;

  @NonNull
  public final LinearLayout lyResolvingpower;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final LinearLayout lyTimeFullscreen;

  @NonNull
  public final LinearLayout lyTop;

  /**
   * Held as a RadioGroup, so check-change listeners can be set on it directly. Its child buttons
   * have no fields in this binding and can only be reached through the group.
   */
  @NonNull
  public final RadioGroup rgChoiceResolvingpower;

  @NonNull
  public final RelativeLayout rlHearVideo;

  /**
   * This SeekBar and seekBarFullscreen are found by different ids, so they are separate views.
   * This class does not mirror progress or listeners from one to the other.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarFullscreen;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvLlbf;

  @NonNull
  public final TextView tvProjectionClose;

  @NonNull
  public final TextView tvProjectionDevicename;

  @NonNull
  public final TextView tvProjectionExchangeDefinition;

  @NonNull
  public final TextView tvProjectionExchangeDevice;

  @NonNull
  public final TextView tvProjectionState;

  @NonNull
  public final TextView tvResolvingpower;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatCircle;

  /**
   * Each plain/fullscreen pair, such as start time, stop time, the time rows and the play icons,
   * is two distinct views with distinct ids. Text or state set on one is not copied to the other
   * by this class.
   */
  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeFullscreen;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvStopTimeFullscreen;

  @NonNull
  public final TextView tvSwitchVideo;

  @NonNull
  public final TextView tvTextview;

  @NonNull
  public final TextView tvTip;

  /**
   * Its id is spelled vip_flagView, with a capital F, unlike the all-lowercase ids around it.
   * Lookups in bind must use that exact spelling.
   */
  @NonNull
  public final RelativeLayout vipFlagView;

  @NonNull
  public final TextView xianshiView;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it actually
   * found. Many arguments share a type and are positional, so the parameter list and the call in
   * bind must change together. Otherwise views land in the wrong fields with no compile error.
   */
  private VodVideoControllerBinding(@NonNull View rootView, @NonNull ConstraintLayout clProjection,
      @NonNull ImageView completeReplayBtn, @NonNull TextView errorRetryBtn,
      @NonNull ImageView iconCancel, @NonNull ImageView ivCd, @NonNull ImageView ivCloseFullscreen,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivHearVideo,
      @NonNull ImageView ivLockFull, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayFullscreen, @NonNull ImageView ivPlayl, @NonNull ImageView ivProjection,
      @NonNull ImageView ivProjectionState, @NonNull ImageView ivVideoBack,
      @NonNull ImageView ivVideoShare, @NonNull LinearLayout llBf, @NonNull ProgressBar loading,
      @NonNull LinearLayout lyCompleteReplay, @NonNull LinearLayout lyError,
      @NonNull LinearLayout lyResolvingpower, @NonNull LinearLayout lyShare,
      @NonNull LinearLayout lyTime, @NonNull LinearLayout lyTimeFullscreen,
      @NonNull LinearLayout lyTop, @NonNull RadioGroup rgChoiceResolvingpower,
      @NonNull RelativeLayout rlHearVideo, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBarFullscreen, @NonNull TextView tvErrorCode, @NonNull TextView tvLlbf,
      @NonNull TextView tvProjectionClose, @NonNull TextView tvProjectionDevicename,
      @NonNull TextView tvProjectionExchangeDefinition,
      @NonNull TextView tvProjectionExchangeDevice, @NonNull TextView tvProjectionState,
      @NonNull TextView tvResolvingpower, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareSina, @NonNull TextView tvShareWechat,
      @NonNull TextView tvShareWechatCircle, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeFullscreen, @NonNull TextView tvStopTime,
      @NonNull TextView tvStopTimeFullscreen, @NonNull TextView tvSwitchVideo,
      @NonNull TextView tvTextview, @NonNull TextView tvTip, @NonNull RelativeLayout vipFlagView,
      @NonNull TextView xianshiView) {
    this.rootView = rootView;
    this.clProjection = clProjection;
    this.completeReplayBtn = completeReplayBtn;
    this.errorRetryBtn = errorRetryBtn;
    this.iconCancel = iconCancel;
    this.ivCd = ivCd;
    this.ivCloseFullscreen = ivCloseFullscreen;
    this.ivFullScreen = ivFullScreen;
    this.ivHearVideo = ivHearVideo;
    this.ivLockFull = ivLockFull;
    this.ivPlay = ivPlay;
    this.ivPlayFullscreen = ivPlayFullscreen;
    this.ivPlayl = ivPlayl;
    this.ivProjection = ivProjection;
    this.ivProjectionState = ivProjectionState;
    this.ivVideoBack = ivVideoBack;
    this.ivVideoShare = ivVideoShare;
    this.llBf = llBf;
    this.loading = loading;
    this.lyCompleteReplay = lyCompleteReplay;
    this.lyError = lyError;
    this.lyResolvingpower = lyResolvingpower;
    this.lyShare = lyShare;
    this.lyTime = lyTime;
    this.lyTimeFullscreen = lyTimeFullscreen;
    this.lyTop = lyTop;
    this.rgChoiceResolvingpower = rgChoiceResolvingpower;
    this.rlHearVideo = rlHearVideo;
    this.seekBar = seekBar;
    this.seekBarFullscreen = seekBarFullscreen;
    this.tvErrorCode = tvErrorCode;
    this.tvLlbf = tvLlbf;
    this.tvProjectionClose = tvProjectionClose;
    this.tvProjectionDevicename = tvProjectionDevicename;
    this.tvProjectionExchangeDefinition = tvProjectionExchangeDefinition;
    this.tvProjectionExchangeDevice = tvProjectionExchangeDevice;
    this.tvProjectionState = tvProjectionState;
    this.tvResolvingpower = tvResolvingpower;
    this.tvShareQq = tvShareQq;
    this.tvShareSina = tvShareSina;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeFullscreen = tvStartTimeFullscreen;
    this.tvStopTime = tvStopTime;
    this.tvStopTimeFullscreen = tvStopTimeFullscreen;
    this.tvSwitchVideo = tvSwitchVideo;
    this.tvTextview = tvTextview;
    this.tvTip = tvTip;
    this.vipFlagView = vipFlagView;
    this.xianshiView = xianshiView;
  }

  /**
   * Returns the view passed to bind unchanged, not a view found by id. After inflate, this is the
   * parent given there.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form: the layout is always attached to parent. The requireNonNull check
   * fails fast, with a NullPointerException whose message is "parent", before anything is
   * inflated.
   */
  @NonNull
  public static VodVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // LayoutInflater's two-argument inflate with a non-null root adds the inflated views to that
    // root and returns the root, so the result can be ignored. bind then searches the whole
    // parent, including any children it held before.
    inflater.inflate(R.layout.vod_video_controller, parent);
    return bind(parent);
  }

  /**
   * Uses findViewById, which searches rootView and all of its descendants. It therefore accepts
   * any hierarchy that contains these ids, not only one built by inflate. It only reads the views
   * and changes none of them.
   */
  @NonNull
  public static VodVideoControllerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so that after a break it still holds the id of the
    // lookup that failed, ready for the error message.
    int id;
    // Each step sets id first, then breaks out of the block on null, which skips the constructor
    // and falls through to the throw. Only the first missing view in this order is reported. For
    // example, if both iv_play and loading were absent, the message names only iv_play, because it
    // is checked earlier.
    missingId: {
      // findViewById is generic, so the target type comes from the assignment. If the view with
      // this id is of another class, a ClassCastException is thrown here instead of the
      // missing-view error.
      id = R.id.cl_projection;
      ConstraintLayout clProjection = rootView.findViewById(id);
      if (clProjection == null) {
        break missingId;
      }

      id = R.id.complete_replay_btn;
      ImageView completeReplayBtn = rootView.findViewById(id);
      if (completeReplayBtn == null) {
        break missingId;
      }

      id = R.id.error_retry_btn;
      TextView errorRetryBtn = rootView.findViewById(id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      id = R.id.icon_cancel;
      ImageView iconCancel = rootView.findViewById(id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.iv_cd;
      ImageView ivCd = rootView.findViewById(id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.iv_close_fullscreen;
      ImageView ivCloseFullscreen = rootView.findViewById(id);
      if (ivCloseFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_hear_video;
      ImageView ivHearVideo = rootView.findViewById(id);
      if (ivHearVideo == null) {
        break missingId;
      }

      id = R.id.iv_lock_full;
      ImageView ivLockFull = rootView.findViewById(id);
      if (ivLockFull == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_fullscreen;
      ImageView ivPlayFullscreen = rootView.findViewById(id);
      if (ivPlayFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_playl;
      ImageView ivPlayl = rootView.findViewById(id);
      if (ivPlayl == null) {
        break missingId;
      }

      id = R.id.iv_projection;
      ImageView ivProjection = rootView.findViewById(id);
      if (ivProjection == null) {
        break missingId;
      }

      id = R.id.iv_projection_state;
      ImageView ivProjectionState = rootView.findViewById(id);
      if (ivProjectionState == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = rootView.findViewById(id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = rootView.findViewById(id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_bf;
      LinearLayout llBf = rootView.findViewById(id);
      if (llBf == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_complete_replay;
      LinearLayout lyCompleteReplay = rootView.findViewById(id);
      if (lyCompleteReplay == null) {
        break missingId;
      }

      id = R.id.ly_error;
      LinearLayout lyError = rootView.findViewById(id);
      if (lyError == null) {
        break missingId;
      }

      id = R.id.ly_resolvingpower;
      LinearLayout lyResolvingpower = rootView.findViewById(id);
      if (lyResolvingpower == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.ly_time;
      LinearLayout lyTime = rootView.findViewById(id);
      if (lyTime == null) {
        break missingId;
      }

      id = R.id.ly_time_fullscreen;
      LinearLayout lyTimeFullscreen = rootView.findViewById(id);
      if (lyTimeFullscreen == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = rootView.findViewById(id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.rg_choice_resolvingpower;
      RadioGroup rgChoiceResolvingpower = rootView.findViewById(id);
      if (rgChoiceResolvingpower == null) {
        break missingId;
      }

      id = R.id.rl_hear_video;
      RelativeLayout rlHearVideo = rootView.findViewById(id);
      if (rlHearVideo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_fullscreen;
      SeekBar seekBarFullscreen = rootView.findViewById(id);
      if (seekBarFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = rootView.findViewById(id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_llbf;
      TextView tvLlbf = rootView.findViewById(id);
      if (tvLlbf == null) {
        break missingId;
      }

      id = R.id.tv_projection_close;
      TextView tvProjectionClose = rootView.findViewById(id);
      if (tvProjectionClose == null) {
        break missingId;
      }

      id = R.id.tv_projection_devicename;
      TextView tvProjectionDevicename = rootView.findViewById(id);
      if (tvProjectionDevicename == null) {
        break missingId;
      }

      id = R.id.tv_projection_exchange_definition;
      TextView tvProjectionExchangeDefinition = rootView.findViewById(id);
      if (tvProjectionExchangeDefinition == null) {
        break missingId;
      }

      id = R.id.tv_projection_exchange_device;
      TextView tvProjectionExchangeDevice = rootView.findViewById(id);
      if (tvProjectionExchangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_projection_state;
      TextView tvProjectionState = rootView.findViewById(id);
      if (tvProjectionState == null) {
        break missingId;
      }

      id = R.id.tv_resolvingpower;
      TextView tvResolvingpower = rootView.findViewById(id);
      if (tvResolvingpower == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_sina;
      TextView tvShareSina = rootView.findViewById(id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_circle;
      TextView tvShareWechatCircle = rootView.findViewById(id);
      if (tvShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_fullscreen;
      TextView tvStartTimeFullscreen = rootView.findViewById(id);
      if (tvStartTimeFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time_fullscreen;
      TextView tvStopTimeFullscreen = rootView.findViewById(id);
      if (tvStopTimeFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_switch_video;
      TextView tvSwitchVideo = rootView.findViewById(id);
      if (tvSwitchVideo == null) {
        break missingId;
      }

      id = R.id.tv_textview;
      TextView tvTextview = rootView.findViewById(id);
      if (tvTextview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vip_flagView;
      RelativeLayout vipFlagView = rootView.findViewById(id);
      if (vipFlagView == null) {
        break missingId;
      }

      // Last lookup. A new required view needs its own step like these, placed before the return,
      // so that its absence is still caught.
      id = R.id.xianshi_view;
      TextView xianshiView = rootView.findViewById(id);
      if (xianshiView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is the guarantee the
      // @NonNull fields rely on.
      return new VodVideoControllerBinding(rootView, clProjection, completeReplayBtn, errorRetryBtn,
          iconCancel, ivCd, ivCloseFullscreen, ivFullScreen, ivHearVideo, ivLockFull, ivPlay,
          ivPlayFullscreen, ivPlayl, ivProjection, ivProjectionState, ivVideoBack, ivVideoShare,
          llBf, loading, lyCompleteReplay, lyError, lyResolvingpower, lyShare, lyTime,
          lyTimeFullscreen, lyTop, rgChoiceResolvingpower, rlHearVideo, seekBar, seekBarFullscreen,
          tvErrorCode, tvLlbf, tvProjectionClose, tvProjectionDevicename,
          tvProjectionExchangeDefinition, tvProjectionExchangeDevice, tvProjectionState,
          tvResolvingpower, tvShareQq, tvShareSina, tvShareWechat, tvShareWechatCircle, tvStartTime,
          tvStartTimeFullscreen, tvStopTime, tvStopTimeFullscreen, tvSwitchVideo, tvTextview,
          tvTip, vipFlagView, xianshiView);
    }
    // getResourceName turns the numeric id back into a full name of the form package:type/entry.
    // For example, a missing R.id.tv_tip gives a name ending in id/tv_tip. It throws
    // Resources.NotFoundException instead if rootView's resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, so a failure inside inflate surfaces only after the layout's views have
    // already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
