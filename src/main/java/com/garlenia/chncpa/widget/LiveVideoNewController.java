/*
 * Drives the on-screen controls over a CNVideoView for live and on-demand streams. onCreate binds
 * the views and wires their taps, player state arrives through syncUpdateController and the
 * loading, error and completion hooks, and timed UI work runs as handler messages in
 * onWeakHandleMessage. The Lelink play listener posts its events to that same handler, so casting
 * updates reach the views by the same route as local playback. Shared flags for full screen, lock,
 * audio-only listening and casting decide which controls each path shows, and whether input goes
 * to Player() or to LeBoManager. onCreate has to run before the other UI methods, because they use
 * the views it binds; showLeboUI saves the local position that closeProjection later resumes from.
 */
package com.garlenia.chncpa.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cntv.sdk.player.CNVideoView;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.StatusVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.controller.CNVideoController;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager;
import com.garlenia.chncpa.R;
import com.garlenia.chncpa.share.ShareHelper;
import com.garlenia.chncpa.share.ShareModel;
import com.garlenia.chncpa.ui.main.activity.LiveDetailActivity;
import com.garlenia.chncpa.ui.main.viewmodel.LiveDetailViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModelKt;
import com.garlenia.chncpa.utils.M3u8MainUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.km.kmbaselib.rxbus.event.LiveDataBean;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.DisplayUtil;
import com.km.kmbaselib.utils.MyLogger;
import com.km.kmbaselib.utils.SPUtils;
import com.km.kmbaselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveVideoNewController extends CNVideoController {
    private String tagName = "VodVideoController-->";

    private Context mContext;
    private LinearLayout ly_error;
    private LinearLayout ly_complete_replay;
    private LinearLayout ly_time_bar;
    private LinearLayout ly_time_bar_fullscreen;
    private LinearLayout ly_time;
    private LinearLayout ly_time_fullscreen;
    private LinearLayout ly_top;

    private TextView tv_tip;
    private TextView tv_switch_video;
    private TextView tv_error_code;

    private ProgressBar mLoadBar;
    private TextView mErrorRetryBtn;
    private ImageView mCompleteReplayBtn;
    private SeekBar mSeekBar;
    private TextView tv_start_time;
    private TextView tv_stop_time;

    private SeekBar seek_bar_fullscreen;
    private TextView tv_start_time_fullscreen;
    private TextView tv_stop_time_fullscreen;

    private ImageView iv_play;
    private ImageView iv_play_fullscreen;
    private ImageView iv_full_screen;
    private ImageView iv_close_fullscreen;

    private TextView tv_share_wechat;
    private TextView tv_share_wechat_circle;
    private TextView tv_share_sina;
    private TextView tv_share_qq;
    private ImageView iv_video_share;
    private ImageView iv_video_back;

    private ImageView iv_cd;
    private ImageView iv_hear_video;
    private RelativeLayout rl_hear_video;
    private TextView tv_resolvingpower;
    private ImageView iv_projection;

    private RadioGroup rg_choice_resolvingpower;

    private LinearLayout ly_share;
    private LinearLayout ly_resolvingpower;
    private ImageView iv_lock_full;

    private ConstraintLayout cl_projection;
    private TextView tv_projection_exchange_device;
    private TextView tv_projection_exchange_definition;
    private TextView tv_projection_close;
    private TextView tv_projection_devicename;

    /**
     * Handler message codes: 1 refreshes the progress views and posts itself again each second, 2
     * shows the controls and schedules 3, and 3 hides them if something is playing.
     */
    private final int WHAT_UPDATE_PROGRESS = 1;
    private final int WHAT_SHOW_PLAY_BTN = 2;
    private final int WHAT_HIDE_PLAY_BTN = 3;

    /**
     * Codes 4 to 10 are posted by mPushListener and handled in the same switch as 1 to 3, so the
     * two sets must not overlap; routing them through the handler keeps all casting view updates
     * inside onWeakHandleMessage.
     */
    private final int projection_play_loading = 4;
    private final int projection_play_start = 5;
    private final int projection_play_pause = 6;
    private final int projection_play_completion = 7;
    private final int projection_play_stop = 8;
    private final int projection_play_error = 9;
    private final int projection_update_play_position = 10;

    /**
     * isLocked hides the full-screen time bar and top bar and makes tv_switch_video ignore taps;
     * isHearVideo marks audio-only playback through the first entry of the audio list.
     */
    private boolean isLocked = false;
    private boolean isHearVideo = false;
    /**
     * isProjection is set by showLeboUI and cleared by closeProjection or resetIfProjection; while
     * it is set, play, pause and seek go to LeBoManager instead of Player(). isProjectionPlaying
     * follows the remote state from listener messages and button taps.
     */
    private boolean isProjection = false;
    private boolean isProjectionPlaying = false;
    /**
     * Both are written by onPositionUpdate; showLeboUI also seeds projectionPosition as local
     * milliseconds divided by 1000, and the code treats it as seconds when it multiplies it by
     * 1000 for getTimeStr and seekToAndStart.
     */
    private long projectionDuration = 0;
    private long projectionPosition = 0;

    /**
     * Set by the full-screen, close and back buttons before their orientation request, and by
     * setFullScreen and setNormalScreen; taps and WHAT_SHOW_PLAY_BTN use it to choose portrait or
     * landscape controls.
     */
    private boolean isFullScreen = false;

    /**
     * Replaces the transparent background that the constructor gives the video view.
     */
    public void setVideoBackground(Drawable mVideoBackground) {
        this.mCNVideoView.setBackground(mVideoBackground);
    }

    private CNVideoView mCNVideoView;
    private FrameLayout mHalfScreenLayout;
    private FrameLayout mFullScreenLayout;
    private Activity mActivity;

    /**
     * Keeps the video view and both containers so setFullScreen and setNormalScreen can move the
     * view between them; mActivity is used for orientation, window flags, the definition dialog
     * and the share data of LiveDetailActivity.
     */
    public LiveVideoNewController(Activity activity, CNVideoView cnVideoView, FrameLayout halfScreenLayout, FrameLayout fullScreenLayout) {
        this.mCNVideoView = cnVideoView;
        // The keep-screen-on flag belongs to the view, so it applies in whichever container holds
        // the view.
        this.mCNVideoView.setKeepScreenOn(true);
        this.mHalfScreenLayout = halfScreenLayout;
        this.mFullScreenLayout = fullScreenLayout;
        // A zero alpha makes the view background transparent until setVideoBackground sets another
        // one.
        this.mCNVideoView.setBackgroundColor(Color.parseColor("#00000000"));
        this.mActivity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_video_controller;
    }

    @Override
    public void onCreate() {
        // Cached for the Toast and ContextCompat calls in later methods.
        mContext = getContext();

        // A tap on either container restarts the show cycle: removing the pending message first
        // leaves only one WHAT_SHOW_PLAY_BTN queued, and handling it re-arms the three-second
        // hide.
        mFullScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLogger.INSTANCE.e(tagName, "mFullScreenLayout");
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
            }
        });
        mHalfScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In full-screen audio-only mode while unlocked, a tap also shows the lock and
                // bars directly and toggles local playback; in every other case it only asks the
                // handler to show the controls.
                if (isHearVideo && isFullScreen && !isLocked) {
                    setShown(iv_lock_full, View.VISIBLE);
                    ly_time_fullscreen.setVisibility(View.VISIBLE);
                    ly_top.setVisibility(View.VISIBLE);
                    if (Player().isPlaying()) {
                        Player().pause();
                    } else {
                        // Resuming posts the show message so the controls appear and then hide
                        // three seconds later, since the hide message acts only while playing.
                        Player().start();
                        Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                        Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                    }
                } else {
                    MyLogger.INSTANCE.e(tagName, "mHalfScreenLayout");
                    Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                    Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                }
            }
        });

        // The views are bound here, before the listeners below can use them; the two container
        // listeners above run only on taps, by which time these fields are set.
        iv_lock_full = findView(R.id.iv_lock_full);
        ly_time_bar = findView(R.id.ly_time_bar);
        ly_time_bar_fullscreen = findView(R.id.ly_time_bar_fullscreen);

        tv_share_wechat = findView(R.id.tv_share_wechat);
        tv_share_wechat_circle = findView(R.id.tv_share_wechat_circle);
        tv_share_sina = findView(R.id.tv_share_sina);
        tv_share_qq = findView(R.id.tv_share_qq);
        ly_share = findView(R.id.ly_share);


        tv_resolvingpower = findView(R.id.tv_resolvingpower);

        ly_resolvingpower = findView(R.id.ly_resolvingpower);
        rg_choice_resolvingpower = findView(R.id.rg_choice_resolvingpower);

        iv_video_share = findView(R.id.iv_video_share);
        iv_video_back = findView(R.id.iv_video_back);

        tv_projection_exchange_device = findView(R.id.tv_projection_exchange_device);
        tv_projection_exchange_definition = findView(R.id.tv_projection_exchange_definition);
        tv_projection_close = findView(R.id.tv_projection_close);
        cl_projection = findView(R.id.cl_projection);
        tv_projection_devicename = findView(R.id.tv_projection_devicename);

        ly_time = findView(R.id.ly_time);
        ly_time_fullscreen = findView(R.id.ly_time_fullscreen);
        ly_top = findView(R.id.ly_top);
        iv_close_fullscreen = findView(R.id.iv_close_fullscreen);
        iv_projection = findView(R.id.iv_projection);
        tv_start_time = findView(R.id.tv_start_time);
        tv_start_time_fullscreen = findView(R.id.tv_start_time_fullscreen);
        tv_stop_time = findView(R.id.tv_stop_time);
        tv_stop_time_fullscreen = findView(R.id.tv_stop_time_fullscreen);
        iv_full_screen = findView(R.id.iv_full_screen);
        ly_error = findView(R.id.ly_error);
        ly_complete_replay = findView(R.id.ly_complete_replay);
        tv_error_code = findView(R.id.tv_error_code);

        tv_tip = findView(R.id.tv_tip);

        iv_cd = findView(R.id.iv_cd);
        iv_hear_video = findView(R.id.iv_hear_video);
        tv_switch_video = findView(R.id.tv_switch_video);
        rl_hear_video = findView(R.id.rl_hear_video);


        iv_hear_video.setOnClickListener(v -> {
            // Audio-only listening needs an entry in the current info's audio list; without one
            // the tap only shows a toast.
            if (mCNVideoView.getCurrentVideoInfo().getAudioList().isEmpty()) {
                ToastUtils.Companion.showShort("暂不支持听视频功能");
                return;
            }
            // Leaving audio-only mode hides the overlay, restores the casting button and switches
            // back to the video play mode of the current info; the share button comes back only in
            // full screen.
            if (isHearVideo) {
                isHearVideo = false;
                rl_hear_video.setVisibility(View.GONE);
                if (isFullScreen) {
                    setShown(iv_video_share, View.VISIBLE);
                }
                setShown(iv_hear_video, View.GONE);
                setShown(iv_projection, View.VISIBLE);
                mCNVideoView.switchRate(mCNVideoView.getCurrentVideoInfo().getVideoPlayMode());
            } else {
                // Entering audio-only mode hides the share, listen and casting buttons and shows
                // the listening overlay before switching the stream.
                if (isFullScreen) {
                    setShown(iv_video_share, View.GONE);
                }
                setShown(iv_hear_video, View.GONE);
                setShown(iv_projection, View.GONE);
                rl_hear_video.setVisibility(View.VISIBLE);
                isHearVideo = true;
                // The raw audio list carries no element type, so the first entry is cast to
                // PlayMode before switchRate.
                mCNVideoView.switchRate((PlayMode) mCNVideoView.getCurrentVideoInfo().getAudioList().get(0));
            }
        });

        tv_switch_video.setOnClickListener(v -> {
            if (isLocked) {
                return;
            }
            if (isFullScreen) {
                setShown(iv_video_share, View.VISIBLE);
            }
            // The listen button comes back only in portrait, matching setFullScreen, which hides
            // it in landscape.
            setShown(iv_hear_video, isFullScreen ? View.GONE : View.VISIBLE);
            setShown(iv_projection, View.VISIBLE);
            rl_hear_video.setVisibility(View.GONE);
            isHearVideo = false;
            mCNVideoView.switchRate(mCNVideoView.getCurrentVideoInfo().getVideoPlayMode());
        });


        iv_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag and the orientation request change here; moving the view and
                // switching to the landscape controls is done by setFullScreen.
                isFullScreen = true;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        iv_lock_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking hides the full-screen time bar and top bar while the lock button stays
                // visible; WHAT_SHOW_PLAY_BTN also checks isLocked, so a later tap does not bring
                // the bars back.
                if (isLocked) {
                    isLocked = false;
                    iv_lock_full.setImageResource(R.mipmap.ic_lock_full_false);
                    ly_time_fullscreen.setVisibility(View.VISIBLE);
                    ly_top.setVisibility(View.VISIBLE);
                } else {
                    isLocked = true;
                    iv_lock_full.setImageResource(R.mipmap.ic_lock_full_true);
                    ly_time_fullscreen.setVisibility(View.GONE);
                    ly_top.setVisibility(View.GONE);
                }
            }
        });

        iv_close_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the back arrow below, it clears the flag and requests sensor portrait;
                // setNormalScreen restores the portrait layout.
                isFullScreen = false;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        });

        iv_play = findView(R.id.iv_play);
        iv_play_fullscreen = findView(R.id.iv_play_fullscreen);
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without casting the button toggles local playback and, on resume, shows the
                // controls so they hide three seconds later. While casting it pauses or resumes
                // LeBoManager and flips isProjectionPlaying at once, before any listener message
                // confirms the change.
                if (!isProjection) {
                    if (Player().isPlaying()) {
                        Player().pause();
                    } else {
                        Player().start();
                        Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                        Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                    }
                } else {
                    //投屏时的播放逻辑
                    if (isProjectionPlaying) {
                        isProjectionPlaying = false;
                        LeBoManager.Companion.getInstance().pause();
                    } else {
                        isProjectionPlaying = true;
                        LeBoManager.Companion.getInstance().resume();
                    }
                }
            }
        });
        iv_play_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same logic as iv_play, for the landscape play button.
                if (!isProjection) {
                    if (Player().isPlaying()) {
                        Player().pause();
                    } else {
                        Player().start();
                        Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                        Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                    }
                } else {
                    //投屏时的播放逻辑
                    if (isProjectionPlaying) {
                        isProjectionPlaying = false;
                        LeBoManager.Companion.getInstance().pause();
                    } else {
                        isProjectionPlaying = true;
                        LeBoManager.Companion.getInstance().resume();
                    }
                }
            }
        });
        iv_projection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the chosen cast URL first means initLelinkPlay falls back to the stream
                // of the current info unless a new URL is set below.
                ProjectionViewModelKt.setLelinkUrl("");
                if (mCNVideoView != null && mCNVideoView.getCurrentVideoInfo() != null) {
                    if (mCNVideoView.getCurrentVideoInfo() instanceof VodVideoInfo) {
                        String url = ((VodVideoInfo) mCNVideoView.getCurrentVideoInfo()).getVodVdnInfo().getHls_url();
                        // The VOD branch navigates only after M3u8MainUtil has read the HLS URL:
                        // the callback stores the map from bandwidth to URL that getProjectionList
                        // and the definition dialog look up by bandwidth.
                        M3u8MainUtil.INSTANCE.getMaxBandwidthM3u8(url, m3u8UrlInfos -> {
                            ProjectionViewModelKt.setLelinkMap(m3u8UrlInfos);
                            ARouter.getInstance().build("/app/ProjectionActivity").navigation();
                            return null;
                        });
                    }
                    if (mCNVideoView.getCurrentVideoInfo() instanceof LiveVideoInfo) {
                        // For live streams the first mode that passes getProjectionList becomes
                        // the cast URL; if none passes, the URL stays empty and initLelinkPlay
                        // uses the live manifest URL.
                        List<PlayMode> listNew = getProjectionList();
                        if (listNew.size() > 0) {
                            ProjectionViewModelKt.setLelinkUrl(listNew.get(0).getPlayUrl());
                        }
                        ARouter.getInstance().build("/app/ProjectionActivity").navigation();
                    }
                }
            }
        });

        tv_projection_exchange_definition.setOnClickListener(view -> {
            List<PlayMode> listNew = getProjectionList();
            // An empty list, for example a live channel with no dlna bitrate string, ends here
            // with a toast.
            if (listNew.size() < 1) {
                ToastUtils.Companion.showShort("该直播不能切换清晰度!");
                return;
            }
            ProjectionScreenDefinitionDialog dialog = new ProjectionScreenDefinitionDialog(mActivity, listNew, playMode -> {
                MyLogger.INSTANCE.i("lelink", "投屏选择的清晰度=======>" + playMode.getBandWidth());
                // The dialog callback marks the chosen mode, picks its cast URL, ends the current
                // cast and resumes locally, switches the local rate, then pauses.
                playMode.setChecked(true);
                if (mCNVideoView != null && mCNVideoView.getCurrentVideoInfo() != null) {
                    if (mCNVideoView.getCurrentVideoInfo() instanceof VodVideoInfo) {
                        // VOD URLs come from the map stored when casting began, keyed by
                        // bandwidth; a bandwidth that is not a key yields a null URL.
                        String url = (String) ProjectionViewModelKt.getLelinkMap().get(playMode.getBandWidth());
                        ProjectionViewModelKt.setLelinkUrl(url);
                        MyLogger.INSTANCE.i("lelink", "点播时投屏选择清晰度的流=======>" + playMode.getPlayUrl());
                    }
                    if (mCNVideoView.getCurrentVideoInfo() instanceof LiveVideoInfo) {
                        ProjectionViewModelKt.setLelinkUrl(playMode.getPlayUrl());
                        MyLogger.INSTANCE.i("lelink", "直播时投屏选择清晰度的流=======>" + playMode.getPlayUrl());
                    }
                }
                // closeProjection has to come first: it clears isProjection, without which
                // pauseVideo does nothing, and it seeks the local player to the last cast
                // position.
                closeProjection();
                //设置清晰度 重新播放视频
                Player().switchRate(playMode);
                pauseVideo();

                // Posts the selected Lelink service info on the EventBus for its subscribers.
                EventBus.getDefault().post(ProjectionViewModelKt.getUseLelinkServiceInfo());
                return null;
            });
            dialog.show();
        });
        tv_projection_exchange_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens /app/ProjectionActivity again without changing any casting state here.
                ARouter.getInstance().build("/app/ProjectionActivity").navigation();
            }
        });
        tv_projection_close.setOnClickListener(view -> closeProjection());

        mLoadBar = findView(R.id.loading);
        // Stays hidden until onLoadingBegin or the projection loading message shows it.
        mLoadBar.setVisibility(View.GONE);

        mSeekBar = findView(R.id.seek_bar);
        seek_bar_fullscreen = findView(R.id.seek_bar_fullscreen);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks happen only when the drag ends, using the bar's own units: milliseconds
                // for local playback, whose max comes from getDuration, or the units
                // onPositionUpdate reports while casting.
                if (!isProjection) {
                    Player().seekTo(seekBar.getProgress());
                } else {
                    //调用投屏的进度条
                    LeBoManager.Companion.getInstance().seekTo(seekBar.getProgress());
                }
            }
        });

        seek_bar_fullscreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same split as the portrait bar: Player() when local, LeBoManager while casting.
                if (!isProjection) {
                    Player().seekTo(seekBar.getProgress());
                } else {
                    //投屏进度条
                    LeBoManager.Companion.getInstance().seekTo(seekBar.getProgress());
                }
            }
        });

        mErrorRetryBtn = findView(R.id.error_retry_btn);
        ly_error.setVisibility(View.GONE);
        mErrorRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is hidden before retry instead of waiting for onLoadingBegin to hide
                // it.
                ly_error.setVisibility(View.GONE);
                Player().retry();
            }
        });
        mCompleteReplayBtn = findView(R.id.complete_replay_btn);

        ly_complete_replay.setVisibility(View.GONE);
        mCompleteReplayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ly_complete_replay.setVisibility(View.GONE);
                //点击重播的时候先获取下当前速率然后设置到重播的视频
                float tempSpeed = Player().getCurrentVideoInfo().getSpeed();
                Player().replay();
                Player().setSpeed(tempSpeed);
            }
        });

        ly_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the share backdrop closes the sheet; the share texts below pass their
                // type code to shareTo, which closes it too.
                ly_share.setVisibility(View.GONE);
            }
        });
        tv_share_wechat.setOnClickListener(view -> {
            shareTo(3);
        });
        tv_share_wechat_circle.setOnClickListener(view -> {
            shareTo(4);
        });
        tv_share_sina.setOnClickListener(view -> {
            shareTo(2);
        });
        tv_share_qq.setOnClickListener(view -> {
            shareTo(1);
        });
        iv_video_share.setOnClickListener(view -> {
            // setFullScreen shows this button and setNormalScreen hides it, so the sheet opens
            // from landscape.
            ly_share.setVisibility(View.VISIBLE);
        });
        iv_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFullScreen = false;
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        });

        ly_resolvingpower.setOnClickListener(view -> {
            ly_resolvingpower.setVisibility(View.GONE);
        });

        // The checked id is the list index, because tv_resolvingpower's click gives each button
        // setId(i).
        rg_choice_resolvingpower.setOnCheckedChangeListener((group, i) -> {
            // Changes raised while the panel is hidden are ignored; adding a pre-checked button to
            // a RadioGroup fires this listener while the buttons are built, before the panel is
            // made visible.
            if (ly_resolvingpower == null || ly_resolvingpower.getVisibility() != View.VISIBLE) {
                return;
            }
            PlayMode playMode = (PlayMode) getCurrentVideoInfo().getPlayModeList().get(i);
            // advanceData is true only when the host is LiveDetailActivity and its isBuy value is
            // Boolean.TRUE; a null value counts as false.
            boolean advanceData = false;
            if (mActivity instanceof LiveDetailActivity) {
                LiveDetailViewModel viewModel = ((LiveDetailActivity) mActivity).getViewModel();
                if (viewModel != null) {
                    advanceData = Boolean.TRUE.equals(viewModel.isBuy().getValue());
                }
            }
            // Modes titled 超清 or 蓝光 need the IS_MAIN_HUIYUAN flag or advanceData; when refused,
            // the panel stays open and neither the label nor the stream changes.
            if (!ConstantUtils.INSTANCE.getIS_MAIN_HUIYUAN() && !advanceData && ("超清".equals(playMode.getTitle()) || "蓝光".equals(playMode.getTitle()))) {
                ToastUtils.Companion.showShort("请开通会员继续观看超高清视频");
                return;
            }
            // Label and stream change together, and then the panel closes.
            tv_resolvingpower.setText(playMode.getTitle());
            Player().switchRate(playMode);
            ly_resolvingpower.setVisibility(View.GONE);
        });

        tv_resolvingpower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty play-mode list only shows a toast.
                if (getCurrentVideoInfo().getPlayModeList() == null || getCurrentVideoInfo().getPlayModeList().size() == 0) {
                    Toast.makeText(mContext, "暂无其他清晰度切换", Toast.LENGTH_SHORT).show();
                } else {
                    // Old buttons are removed before rebuilding so ids 0..n-1 match the current
                    // list; for example three modes give ids 0, 1 and 2.
                    rg_choice_resolvingpower.removeAllViewsInLayout();
                    for (int i = 0; i < getCurrentVideoInfo().getPlayModeList().size(); i++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        PlayMode playMode = (PlayMode) getCurrentVideoInfo().getPlayModeList().get(i);
                        RadioButton radioButton = new RadioButton(getContext());
                        radioButton.setId(i);
                        radioButton.setTag(playMode.getDefinition().getName());
                        radioButton.setText(playMode.getTitle());
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_theme_trans_round);
                        radioButton.setTextColor(R.drawable.selector_theme_white_textcolor);
                        // Each button starts checked when its mode reports isChecked, so the
                        // current rate is selected when the panel opens.
                        radioButton.setChecked(playMode.isChecked());
                        radioButton.setButtonDrawable(null);
                        radioButton.setTextColor(Color.WHITE);
                        radioButton.setTextSize(11);
                        radioButton.setTypeface(Typeface.DEFAULT_BOLD);
                        radioButton.setCompoundDrawablePadding(DisplayUtil.INSTANCE.dip2px(getContext(), 6));
                        radioButton.setPadding(
                            DisplayUtil.INSTANCE.dip2px(getContext(), 15),
                            DisplayUtil.INSTANCE.dip2px(getContext(), 15),
                            DisplayUtil.INSTANCE.dip2px(getContext(), 15),
                            DisplayUtil.INSTANCE.dip2px(getContext(), 15)
                        );
                        rg_choice_resolvingpower.addView(radioButton, params);
                    }
                    ly_resolvingpower.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows the current rate title at creation if the info and its play mode are already
        // known; setFullScreen refreshes it.
        if (getCurrentVideoInfo() != null && getCurrentVideoInfo().getPlayMode() != null) {
            tv_resolvingpower.setText(getCurrentVideoInfo().getPlayMode().getTitle());
        }
    }

    /**
     * 获取投屏可用的清晰度列表
     */
    private List<PlayMode> getProjectionList() {
        // Builds the modes offered for casting, in play-mode order. A live channel keeps modes
        // whose title is in its dlna bitrate string after splitting and formatBitStringList; an
        // empty string gives an empty list. VOD with no stored user uuid returns the whole
        // play-mode list; otherwise a mode needs its bandwidth in the lelink map and a title
        // accepted by isVideoUseBit.
        List<PlayMode> listNew = new ArrayList<>();
        // isvod stays true unless the current info is a VodVideoInfo, so the first branch below
        // handles the live case.
        boolean isvod = true;
        if (mCNVideoView != null && mCNVideoView.getCurrentVideoInfo() != null) {
            if (mCNVideoView.getCurrentVideoInfo() instanceof VodVideoInfo) {
                isvod = false;
            }
        }

        List<String> dlnaBitrateSplit = new ArrayList<>();
        if (isvod) {
            String dlna_bitrate = ((LiveVideoInfo) mCNVideoView.getCurrentVideoInfo()).getChannelInfo().getDlna_bitrate();
            if (TextUtils.isEmpty(dlna_bitrate)) {
                return listNew;
            }
            // The pipe is escaped because split takes a regular expression; a string "a|b" gives
            // the two parts "a" and "b" before formatting.
            String[] split = dlna_bitrate.split("\\|");
            List<String> dlnaBitrate = new ArrayList<>();
            Collections.addAll(dlnaBitrate, split);
            dlnaBitrateSplit = M3u8MainUtil.INSTANCE.formatBitStringList(dlnaBitrate);
            if (TextUtils.isEmpty(dlna_bitrate))
                return listNew;
        } else {
            // Without a stored user uuid the lelink map check is skipped and every VOD mode is
            // offered.
            if (TextUtils.isEmpty(SPUtils.INSTANCE.getString(ConstantUtils.INSTANCE.getSP_USER_UUID()))) {
                return getCurrentVideoInfo().getPlayModeList();
            }
        }
        // Modes are tested in list order, so the first element of the result is the earliest
        // passing mode, which iv_projection casts for live streams.
        for (PlayMode playMode : (List<PlayMode>) getCurrentVideoInfo().getPlayModeList()) {
            if (isvod) {
                if (dlnaBitrateSplit.size() > 0 && dlnaBitrateSplit.contains(playMode.getTitle())) {
                    listNew.add(playMode);
                }
            } else if (ProjectionViewModelKt.getLelinkMap().containsKey(playMode.getBandWidth())) {
                boolean video = M3u8MainUtil.INSTANCE.isVideoUseBit(playMode.getTitle());
                if (video) {
                    listNew.add(playMode);
                }
            }
        }
        return listNew;
    }

    private void shareTo(int type) {
        // Closes the sheet, then fills the model from the LiveDetailActivity view model: mid as
        // the uuid when non-empty, otherwise itemId, plus title, description, url and share image.
        // With any other host the model is passed without these fields set.
        ly_share.setVisibility(View.GONE);
        ShareModel model = new ShareModel();
        if (mActivity instanceof LiveDetailActivity) {
            String id;
            // Each getter reads getMLiveDataBean().getValue() again; a null value there throws
            // before ShareHelper is reached.
            if(!TextUtils.isEmpty(((LiveDataBean)((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getMLiveDataBean().getValue()).getMid())) {
                id = ((LiveDataBean) ((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getMLiveDataBean().getValue()).getMid();
            }else {
                id = ((LiveDataBean) ((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getMLiveDataBean().getValue()).getItemId();
            }

            String title = ((LiveDataBean) ((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getMLiveDataBean().getValue()).getTitle();
            String description = ((LiveDataBean) ((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getMLiveDataBean().getValue()).getDescription();
            String liveUrl = (String) ((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getUrl().getValue();
            String img = ((LiveDataBean) ((LiveDetailViewModel) ((LiveDetailActivity) mActivity).getViewModel()).getMLiveDataBean().getValue()).getShareImg();

            model.setUuid(id);
            model.setTitle(title);
            model.setDesc(description);
            model.setUrl(liveUrl);
            model.setImage(img);
        }
        // type selects the share target inside ShareHelper; the tap handlers above pass codes 1 to
        // 4.
        new ShareHelper().showPopupWindow(mActivity, model, type);
    }

    /**
     * 关闭投屏
     */
    public void closeProjection() {
        // Ends casting: flags off, casting panel hidden, Lelink exited, and local playback
        // restarted at projectionPosition in milliseconds, e.g. a last reported 125 becomes
        // seekToAndStart(125000).
        isProjection = false;
        isProjectionPlaying = false;
        cl_projection.setVisibility(View.GONE);
        LeBoManager.Companion.getInstance().exitLelink(false);
        Player().seekToAndStart(projectionPosition * 1000);
        if (isProjection) {
            tv_resolvingpower.setVisibility(View.GONE);
        } else {
            // With isProjection already cleared, the rate label shows again unless audio-only mode
            // is on.
            tv_resolvingpower.setVisibility(isHearVideo ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 如果是投屏状态 调用该方法结束投屏状态
     */
    public void resetIfProjection() {
        // Unlike closeProjection it neither exits Lelink nor seeks the local player; it only
        // resets the flags and the panel, and does nothing when not casting.
        if (isProjection) {
            isProjection = false;
            isProjectionPlaying = false;
            cl_projection.setVisibility(View.GONE);
            if (isProjection) {
                tv_resolvingpower.setVisibility(View.GONE);
            } else {
                tv_resolvingpower.setVisibility(isHearVideo ? View.GONE : View.VISIBLE);
            }
        }
    }

    //非投屏时恢复播放
    public void resumeVideo() {
        MyLogger.INSTANCE.e(tagName, "isProjection" + isProjection + ";" + "resumeVideo");
        if (mCNVideoView != null) {
            // While casting the local player stays paused, so a resume request is ignored.
            if(!isProjection) {
                mCNVideoView.start();
            }
        }
    }

    //非投屏且非听视频时暂停播放
    public void pauseVideo() {
        MyLogger.INSTANCE.e(tagName, "isProjection" + isProjection + ";" + "suspendVideo");
        if (mCNVideoView != null) {
            // Audio-only playback keeps running; otherwise the progress loop is stopped along with
            // the player.
            if(!isProjection && !isHearVideo) {
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                mCNVideoView.pause();
            }
        }
    }

    /**
     * 全屏模式
     */
    public void setFullScreen() {
        // Flags and button visibility come first: the listen button is hidden in landscape, and
        // casting and the rate label show unless audio-only mode is on. Landscape text sizes and
        // drawables then replace the portrait ones.
        isFullScreen = true;
        setShown(iv_hear_video, View.GONE);
        setShown(iv_projection, isHearVideo ? View.GONE : View.VISIBLE);
        tv_resolvingpower.setVisibility(isHearVideo ? View.GONE : View.VISIBLE);
        tv_tip.setTextSize(18);
        tv_switch_video.setTextSize(18);
        tv_switch_video.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.iv_hear_play_lan), null, null, null);
        iv_cd.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_record_lan));
        rl_hear_video.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iv_bg_hear_lan));

        // A view can have only one parent and addView throws if it already has one, so the view is
        // removed from the half-screen container and from any other parent before being added.
        mHalfScreenLayout.removeView(mCNVideoView);
        if (mCNVideoView != null && mCNVideoView.getParent() != null) {
            ((ViewGroup) mCNVideoView.getParent()).removeView(mCNVideoView);
        }
        mFullScreenLayout.setVisibility(View.VISIBLE);
        mFullScreenLayout.addView(mCNVideoView);
        // Hides the status bar through ImmersionBar; setNormalScreen shows it again.
        ImmersionBar.hideStatusBar(mActivity.getWindow());

        // If the portrait controls were showing, the landscape bar takes over, unless the lock is
        // on.
        if (ly_time.getVisibility() == View.VISIBLE) {
            setShown(iv_play, View.GONE);
            ly_time.setVisibility(View.GONE);
            if (!isLocked) {
                ly_time_fullscreen.setVisibility(View.VISIBLE);
            }
        }
        setShown(iv_video_share, View.VISIBLE);
        setShown(iv_video_back, View.VISIBLE);

        if (getCurrentVideoInfo() != null && getCurrentVideoInfo().getPlayMode() != null) {
            tv_resolvingpower.setText(getCurrentVideoInfo().getPlayMode().getTitle());
        }
        // While casting the rate label and lock are hidden, overriding the label visibility set at
        // the top.
        if (isProjection) {
            tv_resolvingpower.setVisibility(View.GONE);
            setShown(iv_lock_full, View.GONE);
        } else {
            tv_resolvingpower.setVisibility(isHearVideo ? View.GONE : View.VISIBLE);
            setShown(iv_lock_full, View.VISIBLE);
        }
        // Applied after the move so the time bars match VOD or live.
        handleTimeBar();
    }

    //恢复竖屏
    public void setNormalScreen() {
        // Leaving full screen also drops the lock and resets its icon, so portrait never starts
        // locked.
        isFullScreen = false;
        isLocked = false;
        iv_lock_full.setImageResource(R.mipmap.ic_lock_full_false);
        tv_tip.setTextSize(12);
        tv_switch_video.setTextSize(12);
        tv_switch_video.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.iv_hear_play), null, null, null);
        iv_cd.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_record));
        setShown(iv_hear_video, isHearVideo ? View.GONE : View.VISIBLE);
        setShown(iv_projection, isHearVideo ? View.GONE : View.VISIBLE);
        tv_resolvingpower.setVisibility(isHearVideo ? View.GONE : View.VISIBLE);

        // Mirrors the move in setFullScreen: hide and empty the full-screen container, detach the
        // view from any parent, then add it to the half-screen container.
        mFullScreenLayout.setVisibility(View.GONE);
        mFullScreenLayout.removeView(mCNVideoView);
        if (mCNVideoView != null && mCNVideoView.getParent() != null) {
            ((ViewGroup) mCNVideoView.getParent()).removeView(mCNVideoView);
        }
        mHalfScreenLayout.addView(mCNVideoView);
        ImmersionBar.showStatusBar(mActivity.getWindow());

        // The portrait bar shows only if the landscape one was showing; the share sheet, rate
        // panel and landscape-only buttons are then closed.
        if (ly_time_fullscreen.getVisibility() == View.VISIBLE) {
            ly_time_fullscreen.setVisibility(View.GONE);
            ly_time.setVisibility(View.VISIBLE);
        }
        setShown(iv_video_share, View.GONE);
        setShown(iv_video_back, View.GONE);
        ly_share.setVisibility(View.GONE);
        ly_resolvingpower.setVisibility(View.GONE);
        setShown(iv_lock_full, View.GONE);
        handleTimeBar();
    }

    private void handleTimeBar() {
        // No info hides both bars; VOD shows them, live hides them, with the portrait bar
        // INVISIBLE so it keeps its space and the landscape one GONE. Any other info type leaves
        // them unchanged.
        if (mCNVideoView == null || mCNVideoView.getCurrentVideoInfo() == null) {
            ly_time_bar.setVisibility(View.INVISIBLE);
            ly_time_bar_fullscreen.setVisibility(View.GONE);
        } else {
            if (mCNVideoView.getCurrentVideoInfo() instanceof VodVideoInfo) {
                ly_time_bar.setVisibility(View.VISIBLE);
                ly_time_bar_fullscreen.setVisibility(View.VISIBLE);
            }
            if (mCNVideoView.getCurrentVideoInfo() instanceof LiveVideoInfo) {
                ly_time_bar.setVisibility(View.INVISIBLE);
                ly_time_bar_fullscreen.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void syncUpdateController() {
        MyLogger.INSTANCE.e(tagName, "syncUpdateController");
        // Reacts to the state of the current info, then always updates the play icons from
        // Player().isPlaying().
        switch (getCurrentVideoInfo().getCurrentState()) {
            case StatusVideoInfo.ANALYZE_NO_AUTH:
                Toast.makeText(mContext, "播放器SDK鉴权失败", Toast.LENGTH_SHORT).show();
                break;
            case StatusVideoInfo.PLAYER_ERROR:
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
                break;
            case StatusVideoInfo.BACK_COMPLETE:
            case StatusVideoInfo.LIVE_COMPLETE:
            case StatusVideoInfo.TIMESHIFT_COMPLETE:
            case StatusVideoInfo.VOD_COMPLETE:
                // When a stream ends in audio-only mode, the first audio mode is switched in
                // again, provided the audio list is not empty.
                if (!this.mCNVideoView.getCurrentVideoInfo().getAudioList().isEmpty()) {
                    //听视频状态下重新切回音频流
                    if (isHearVideo) {
                        isHearVideo = true;
                        mCNVideoView.switchRate((PlayMode) mCNVideoView.getCurrentVideoInfo().getAudioList().get(0));
                    }
                }
                break;
            case StatusVideoInfo.LIVE_NO_COPYRIGHT:
                Toast.makeText(mContext, "直播无版权", Toast.LENGTH_SHORT).show();
                break;
            case StatusVideoInfo.PLAYER_PAUSE:
            case StatusVideoInfo.PLAYER_STOPLAYBACK:
            case StatusVideoInfo.PLAYER_SUSPEND:
            case StatusVideoInfo.PLAYER_COMPLETION:
                // Stopped states end the progress loop; start and resume restart it, removing any
                // queued copy first so only one loop runs.
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                break;
            case StatusVideoInfo.PLAYER_START:
            case StatusVideoInfo.PLAYER_RESUME:
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                Handler().sendEmptyMessage(WHAT_UPDATE_PROGRESS);
                break;
            case StatusVideoInfo.PLAYER_PREPARED:
                //重置进度条的最大值并开始刷新进度
                this.mCNVideoView.setScaleMode(0);
                int max = (int) Player().getDuration();
                tv_stop_time.setText(getTimeStr(Player().getDuration()));
                tv_stop_time_fullscreen.setText(getTimeStr(Player().getDuration()));
                mSeekBar.setMax(max);
                seek_bar_fullscreen.setMax(max);
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                Handler().sendEmptyMessage(WHAT_UPDATE_PROGRESS);
                break;
        }
        //修改播放开始暂停按钮的状态
        changePlayBtn();
    }

    /**
     * 修改播放和暂停按钮的状态
     */
    private void changePlayBtn() {
        // The icons follow the local player only; casting messages call showPlayingUI and
        // showNoPlayUI directly.
        if (Player().isPlaying()) {
            showPlayingUI();
        } else {
            showNoPlayUI();
        }
    }

    private void showPlayingUI() {
        MyLogger.INSTANCE.e(tagName, "changePlayBtn-isPlaying");
        iv_play.setImageResource(R.mipmap.ic_stop_video); //停止按钮
        iv_play_fullscreen.setImageResource(R.mipmap.ic_fullscreen_play); //停止按钮
    }

    private void showNoPlayUI() {
        MyLogger.INSTANCE.e(tagName, "changePlayBtn-NoPLAY");
        iv_play.setImageResource(R.mipmap.ic_play_video); //开始按钮
        iv_play_fullscreen.setImageResource(R.mipmap.ic_fullscreen_pause); //全屏开始按钮
        // Removing the pending hide keeps the controls on screen while nothing plays.
        Handler().removeMessages(WHAT_HIDE_PLAY_BTN);
    }

    /**
     * 毫秒时长转为 mm:ss，有小时时为 hh:mm:ss
     */
    public String getTimeStr(long duration) {
        // Works in whole seconds: 3725000 ms gives 3725 s, 62 minutes, hour 1, minute 2, second 5,
        // so "01:02:05"; 65000 ms has no hour and gives "01:05". Parts under 10 get a leading
        // zero.
        duration = duration / 1000;
        long minute = duration / 60;
        long hour = minute / 60;
        minute = minute % 60;
        long second = duration % 60;
        if (hour != 0) {
            return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        } else {
            return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        }
    }

    @Override
    public void onBufferingUpdate(int we) {
        super.onBufferingUpdate(we);
        // Only logs after the base handling.
        MyLogger.INSTANCE.e(tagName, "onBufferingUpdate");
    }

    @Override
    public void onWeakHandleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_UPDATE_PROGRESS:
                MyLogger.INSTANCE.e(tagName, "WHAT_UPDATE_PROGRESS");
                // The local progress loop runs only while not casting; during casting it stops
                // posting itself and the position message updates the bars instead.
                if (!isProjection) {
                    int position = (int) Player().getCurrentPosition();
                    Log.e("MediaPlayer", "position:" + position);
                    Log.e("MediaPlayer", "Duration:" + Player().getDuration());
                    mSeekBar.setProgress(position);
                    seek_bar_fullscreen.setProgress(position);
                    tv_start_time.setText(getTimeStr(position));
                    tv_start_time_fullscreen.setText(getTimeStr(position));
                    // The max and end time are recomputed on every tick as well as on prepare.
                    int max = (int) Player().getDuration();
                    tv_stop_time.setText(getTimeStr(Player().getDuration()));
                    tv_stop_time_fullscreen.setText(getTimeStr(Player().getDuration()));
                    mSeekBar.setMax(max);
                    seek_bar_fullscreen.setMax(max);
                    // Posts itself again after 1000 ms; the loop ends when a state change removes
                    // the message or casting begins.
                    Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                    Handler().sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, 1000);
                }
                break;
            case WHAT_SHOW_PLAY_BTN:
                MyLogger.INSTANCE.e(tagName, "WHAT_SHOW_PLAY_BTN");
                // Landscape shows its bar unless locked and the lock unless casting; portrait
                // shows the play button and bar. The top bar needs both no casting and no lock.
                if (isFullScreen) {
                    if (!isLocked) {
                        ly_time_fullscreen.setVisibility(View.VISIBLE);
                    }
                    if (!isProjection) {
                        setShown(iv_lock_full, View.VISIBLE);
                    }
                } else {
                    setShown(iv_play, View.VISIBLE);
                    ly_time.setVisibility(View.VISIBLE);
                }

                if(!isProjection) {
                    if (!isLocked) {
                        ly_top.setVisibility(View.VISIBLE);
                    }
                }
                // Each show resets a single three-second hide timer.
                Handler().removeMessages(WHAT_HIDE_PLAY_BTN);
                Handler().sendEmptyMessageDelayed(WHAT_HIDE_PLAY_BTN, 3000);
                break;
            case WHAT_HIDE_PLAY_BTN:
                MyLogger.INSTANCE.e(tagName, "WHAT_HIDE_PLAY_BTN");
                // Controls hide only while something plays, local or cast; when paused they stay.
                if (Player().isPlaying() || (isProjection && isProjectionPlaying)) {
                    hideControllView();
                }
                break;
            case projection_play_loading:
                // Remote loading reuses onLoadingBegin, which shows the spinner and hides the
                // controls, then sets the icons from the local player.
                isProjectionPlaying = false;
                MyLogger.INSTANCE.e(tagName, "projection_play_loading");
                onLoadingBegin();
                changePlayBtn();
                break;
            case projection_play_start:
                // Remote start and the pause, completion, stop and error cases below set
                // isProjectionPlaying, clear the spinner, set the icons and show the controls, so
                // the later hide fires only while the cast plays.
                isProjectionPlaying = true;
                MyLogger.INSTANCE.e(tagName, "projection_play_start");
                mLoadBar.setVisibility(View.GONE);
                showPlayingUI();
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                break;
            case projection_play_pause:
                isProjectionPlaying = false;
                MyLogger.INSTANCE.e(tagName, "projection_play_pause");
                mLoadBar.setVisibility(View.GONE);
                showNoPlayUI();
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                break;
            case projection_play_completion:
                MyLogger.INSTANCE.e(tagName, "projection_play_completion");
                isProjectionPlaying = false;
                mLoadBar.setVisibility(View.GONE);
                showNoPlayUI();
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                break;
            case projection_play_stop:
                isProjectionPlaying = false;
                MyLogger.INSTANCE.e(tagName, "projection_play_stop");
                mLoadBar.setVisibility(View.GONE);
                showNoPlayUI();
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                break;
            case projection_play_error:
                isProjectionPlaying = false;
                MyLogger.INSTANCE.e(tagName, "projection_play_error");
                mLoadBar.setVisibility(View.GONE);
                showNoPlayUI();
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                break;
            case projection_update_play_position:
                MyLogger.INSTANCE.e(tagName, "projection_update_play_position");
                // Each position update also marks the cast as playing; the time text treats the
                // position as seconds, so 90 gives "01:30", while the bars take the raw values.
                isProjectionPlaying = true;
                tv_start_time.setText(getTimeStr(projectionPosition * 1000));
                tv_start_time_fullscreen.setText(getTimeStr(projectionPosition * 1000));
                mSeekBar.setMax((int) projectionDuration);
                mSeekBar.setProgress((int) projectionPosition);
                seek_bar_fullscreen.setMax((int) projectionDuration);
                seek_bar_fullscreen.setProgress((int) projectionPosition);
                break;
        }
    }

    @Override
    public void onCompletion() {
        MyLogger.INSTANCE.e(tagName, "onCompletion");
        // The replay panel stays until replay is tapped or loading begins again.
        ly_complete_replay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(VideoErrorInfo videoErrorInfo) {
        MyLogger.INSTANCE.e(tagName, "onError");
        // The code from VideoErrorInfo is shown in the error panel, which the retry button hides.
        tv_error_code.setText("错误码：" + videoErrorInfo.getCode());
        ly_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingBegin() {
        // Loading refreshes the time bars, clears the replay, error and listening overlays and
        // hides the controls; onLoadingEnd brings back the listening overlay and shows the
        // controls.
        handleTimeBar();
        mLoadBar.setVisibility(View.VISIBLE);
        //重置整个Controller
        ly_complete_replay.setVisibility(View.GONE);
        ly_error.setVisibility(View.GONE);
        rl_hear_video.setVisibility(View.GONE);
        MyLogger.INSTANCE.e(tagName, "onLoadingBegin");
        hideControllView();
    }

    public void hideControllView() {
        // The play button and lock go through setShown so their parent frames hide with them.
        setShown(iv_play, View.GONE);
        ly_time.setVisibility(View.GONE);
        ly_top.setVisibility(View.GONE);
        ly_time_fullscreen.setVisibility(View.GONE);
        setShown(iv_lock_full, View.GONE);
    }

    @Override
    public void onLoadingEnd() {
        mLoadBar.setVisibility(View.GONE);
        // The audio-only overlay comes back after loading, since onLoadingBegin hid it.
        if (isHearVideo) {
            rl_hear_video.setVisibility(View.VISIBLE);
        }
        MyLogger.INSTANCE.e(tagName, "onLoadingEnd");
        Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
        Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);

    }

    //-------------------------------------------  LEBO  ---------------------------------------------
    public void initLelinkPlay() {
        // Picks the stream to cast and starts it: the HLS URL of VOD info or the hls_nd manifest
        // URL of live info, replaced by the chosen cast URL when one is set. Returns without
        // casting if no URL results.
        String mUrl = "";
        // The listener is set before playback starts so the first callbacks reach mPushListener.
        LelinkSourceSDK.getInstance().setPlayListener(mPushListener);
        // Any exception while reading the info leaves mUrl empty, so the cast uses the chosen cast
        // URL or does not start.
        try {
            if (mCNVideoView != null && mCNVideoView.getCurrentVideoInfo() != null) {
                if (mCNVideoView.getCurrentVideoInfo() instanceof VodVideoInfo) {
                    mUrl = ((VodVideoInfo) mCNVideoView.getCurrentVideoInfo()).getVodVdnInfo().getHls_url();
                }
                if (mCNVideoView.getCurrentVideoInfo() instanceof LiveVideoInfo) {
                    mUrl = ((LiveVideoInfo) mCNVideoView.getCurrentVideoInfo()).getLiveVdnInfo().getManifest().getHls_nd();
                }
            }
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(ProjectionViewModelKt.getLelinkUrl())) {
            mUrl = ProjectionViewModelKt.getLelinkUrl();
        }

        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        MyLogger.INSTANCE.e("lelink", "投屏使用的流=====>" + mUrl);
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        // Type 102 and a zero media duration are passed to the Lelink SDK as given.
        info.setType(102);
        info.setUrl(mUrl);

        MediaAssetBean mediaAssetBean = new MediaAssetBean();
        mediaAssetBean.setDuration(0);
        info.setMediaAsset(mediaAssetBean);

        MyLogger.INSTANCE.e(tagName, "initLelinkPlay：Position：" + Player().getCurrentPosition());
        // Starts at projectionPosition, which showLeboUI stores as local milliseconds divided by
        // 1000.
        info.setStartPosition((int) projectionPosition);
        // The target device is the one LeBoManager has selected.
        info.setLelinkServiceInfo(LeBoManager.Companion.getInstance().getSelectInfo());
        LelinkSourceSDK.getInstance().startPlayMedia(info);
    }

    public void showLeboUI() {
        // The position is saved only on entering casting, so later calls keep the first start
        // point; e.g. local 125430 ms stores 125.
        if(!isProjection) {
            isProjection = true;
            projectionPosition = Player().getCurrentPosition() / 1000;
        }
        // The device name is shown only when a device is selected.
        if(LeBoManager.Companion.getInstance().getSelectInfo() != null){
            tv_projection_devicename.setText(LeBoManager.Companion.getInstance().getSelectInfo().getName());
        }
        cl_projection.setVisibility(View.VISIBLE);
        // isProjection is always true here, so the rate label and lock are hidden.
        if (isProjection) {
            tv_resolvingpower.setVisibility(View.GONE);
            setShown(iv_lock_full, View.GONE);
        } else {
            tv_resolvingpower.setVisibility(isHearVideo ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Each callback logs and posts a message code to Handler(), leaving the view work to
     * onWeakHandleMessage; position updates store their values in the fields first.
     */
    private final ILelinkPlayerListener mPushListener = new ILelinkPlayerListener() {
        @Override
        public void onLoading() {
            MyLogger.INSTANCE.e(tagName, "mPushListener onLoading");
            Handler().sendEmptyMessage(projection_play_loading);
        }

        @Override
        public void onStart() {
            MyLogger.INSTANCE.e(tagName, "mPushListener onStart");
            Handler().sendEmptyMessage(projection_play_start);
        }

        @Override
        public void onPause() {
            MyLogger.INSTANCE.e(tagName, "mPushListener onPause");
            Handler().sendEmptyMessage(projection_play_pause);
        }

        @Override
        public void onCompletion() {
            MyLogger.INSTANCE.e(tagName, "mPushListener onCompletion");
            Handler().sendEmptyMessage(projection_play_completion);
        }

        @Override
        public void onStop() {
            MyLogger.INSTANCE.e(tagName, "mPushListener onStop");
            Handler().sendEmptyMessage(projection_play_stop);
        }

        @Override
        public void onInfo(int type, int extra) {
            MyLogger.INSTANCE.e(tagName, "mPushListener onInfo:" + type + "/" + extra);
        }

        @Override
        public void onInfo(int type, String extra) {
            MyLogger.INSTANCE.e(tagName, "mPushListener onInfo:" + type + "/" + extra);
            //倍率变化提示
            if (type == 16) {
                // Only info type 16 gives a toast, showing extra as text.
                ToastUtils.Companion.showShort("当前倍率是:" + extra);
            }
        }

        @Override
        public void onError(int type, int extra) {
            String errorStr;
            // Listed extra codes map to fixed messages and any other code to the generic one;
            // every case ends with a toast and the error message code.
            switch (extra) {
                case -2:
                case 0:
                    errorStr = "SDK认证失败";
                    break;
                case 210004:
                    errorStr = "接收端不在线";
                    break;
                case 210011:
                    errorStr = "网络通讯异常";
                    break;
                case 211026:
                    errorStr = "请输入密码";
                    break;
                default:
                    errorStr = "未知异常";
                    break;
            }
            if (TextUtils.isEmpty(errorStr)) {
                errorStr = "推送 onError " + type + "/" + extra;
            }
            MyLogger.INSTANCE.e(tagName, "mPushListener onError:" + errorStr);
            ToastUtils.Companion.showShort(errorStr);
            Handler().sendEmptyMessage(projection_play_error);
        }

        @Override
        public void onSeekComplete(int position) {

        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            MyLogger.INSTANCE.e(tagName, "mPushListener onPositionUpdate:" + duration + "/" + position);
            // The fields are written before posting so the handler reads the latest pair.
            projectionDuration = duration;
            projectionPosition = position;
            Handler().sendEmptyMessage(projection_update_play_position);
        }

        @Override
        public void onVolumeChanged(float percent) {

        }
    };

    @Override
    public void onSubtitleShow(long show, String text) {
        MyLogger.INSTANCE.e(tagName, "onSubtitleShow");
    }

    @Override
    public void onSubtitleHide(long hide) {
        MyLogger.INSTANCE.e(tagName, "onSubtitleHide");
    }

    /**
     * Read-only access to the lock and casting flags.
     */
    public boolean isLocked() {
        return isLocked;
    }

    public boolean isProjection() {
        return isProjection;
    }

    public boolean isProjectionPlaying() {
        return isProjectionPlaying;
    }

    /** Shows or hides a control together with the word its frame holds over it. */
    private static void setShown(ImageView control, int visibility) {
        // The control must be attached: a control with no parent makes the second call throw
        // NullPointerException.
        control.setVisibility(visibility);
        ((View) control.getParent()).setVisibility(visibility);
    }
}
