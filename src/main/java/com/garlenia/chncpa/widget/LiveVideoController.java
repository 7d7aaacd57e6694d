/*
 * Overlay controller for a video view. onCreate wires play/pause, seeking, retry, replay and
 * full-screen controls, and player callbacks then show loading, error and completion overlays.
 * Timed behavior runs through the base Handler and onWeakHandleMessage: once the player is
 * prepared, a progress update repeats every second, and each request to show the controls
 * schedules them to hide three seconds later while playing. Full screen takes two steps: the
 * button only requests an orientation, and setFullScreen or setNormalScreen move the video view
 * between the two containers and update the button's tag and icon.
 */
package com.garlenia.chncpa.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cntv.sdk.player.CNVideoView;
import cntv.sdk.player.Info.StatusVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.controller.CNVideoController;

import com.garlenia.chncpa.R;
import com.gyf.immersionbar.ImmersionBar;
import com.km.kmbaselib.utils.MyLogger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LiveVideoController extends CNVideoController {

    /**
     * Log tag prefix for the MyLogger calls.
     */
    private String tagName = "LiveVideoController-->";

    private ImageView iv_play;

    private Context mContext;
    private ImageView iv_full_screen;
    private ProgressBar mLoadBar;
    private SeekBar mSeekBar;
    private TextView tv_start_time;
    private TextView tv_stop_time;

    /**
     * setFullScreen and setNormalScreen move this view between mHalfScreenLayout and
     * mFullScreenLayout.
     */
    private CNVideoView mCNVideoView;
    private FrameLayout mHalfScreenLayout;
    private FrameLayout mFullScreenLayout;

    private LinearLayout ly_time;

    private TextView mErrorRetryBtn;
    private LinearLayout ly_error;
    private TextView tv_error_code;


    private LinearLayout ly_complete_replay;
    private TextView mCompleteReplayBtn;

    private Activity mActivity;

    /**
     * The video view's background is set to black here, before onCreate runs.
     */
    public LiveVideoController(Activity mActivity, CNVideoView mCNVideoView, FrameLayout mHalfScreenLayout, FrameLayout mFullScreenLayout) {
        this.mCNVideoView = mCNVideoView;
        this.mHalfScreenLayout = mHalfScreenLayout;
        this.mFullScreenLayout = mFullScreenLayout;
        this.mCNVideoView.setBackgroundColor(Color.parseColor("#000000"));
        this.mActivity = mActivity;
    }

    /**
     * Message codes handled in onWeakHandleMessage. Each sender first removes pending messages
     * with the same code, so at most one of each is queued.
     */
    private final int WHAT_UPDATE_PROGRESS = 1;

    private final int WHAT_SHOW_PLAY_BTN = 2;

    private final int WHAT_HIDE_PLAY_BTN = 3;

    @Override
    public int getLayoutId() {
        // This is the layout whose views findView looks up in onCreate.
        return R.layout.live_video_controller;
    }

    @Override
    public void onCreate() {
        mContext = getContext();
        // Only the half-screen container brings the controls back on a tap.
        mHalfScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                MyLogger.INSTANCE.e(tagName, "mHalfScreenLayout");
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ly_time = (LinearLayout) findView(R.id.ly_time);

        ly_error = (LinearLayout) findView(R.id.ly_error);

        ly_complete_replay = (LinearLayout) findView(R.id.ly_complete_replay);

        tv_error_code = (TextView) findView(R.id.tv_error_code);
        tv_start_time = (TextView) findView(R.id.tv_start_time);
        tv_stop_time = (TextView) findView(R.id.tv_stop_time);

        iv_full_screen = (ImageView) findView(R.id.iv_full_screen);
        // The tag holds the current full-screen flag as a Boolean. It has to be set before any
        // click, because the listener casts it directly.
        iv_full_screen.setTag(false);
        iv_full_screen.setImageResource(R.mipmap.ic_video_large);
        iv_full_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The click only requests an orientation and does not move the video view or
                // change the tag; setFullScreen and setNormalScreen do that.
                boolean isFullScreen = (boolean) v.getTag();
                if (isFullScreen) {
                    //设置为竖屏，由重力感应切换正反竖屏
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else {
                    //设置为横屏
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        iv_play = (ImageView) findView(R.id.iv_play);
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Pausing leaves the control timers alone, while starting shows the controls again
                // so they hide three seconds later.
                if (Player().isPlaying()) {
                    Player().pause();
                } else {
                    Player().start();
                    Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
                    Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mLoadBar = (ProgressBar) findView(R.id.loading);
        mLoadBar.setVisibility(View.GONE);

        mSeekBar = (SeekBar) findView(R.id.seek_bar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动结束后调整视频位置
                int progress = seekBar.getProgress();
                // The seek bar's maximum is the duration in milliseconds set at PLAYER_PREPARED,
                // so its progress is passed straight to seekTo as milliseconds.
                Player().seekTo(progress);
            }
        });

        mErrorRetryBtn = (TextView) findView(R.id.error_retry_btn);
        ly_error.setVisibility(View.GONE);
        mErrorRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //隐藏错误提示UI
                ly_error.setVisibility(View.GONE);
                Player().retry();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        mCompleteReplayBtn = (TextView) findView(R.id.complete_replay_btn);
        ly_complete_replay.setVisibility(View.GONE);
        mCompleteReplayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //隐藏播放完成UI
                ly_complete_replay.setVisibility(View.GONE);
                //防止播放器播放速度重置
                float currentSpeed = Player().getCurrentVideoInfo().getSpeed();
                //重新播放
                Player().replay();
                //恢复播放速度
                Player().setSpeed(currentSpeed);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public void setFullScreen() {
        // The tag becomes true, so the next button click requests portrait.
        iv_full_screen.setTag(true);
        this.mHalfScreenLayout.removeView(mCNVideoView);
        this.mFullScreenLayout.addView(mCNVideoView);
        iv_full_screen.setImageResource(R.mipmap.ic_video_small);
        // The status bar stays hidden in full screen until setNormalScreen shows it again.
        ImmersionBar.hideStatusBar(mActivity.getWindow());

    }

    public void setNormalScreen() {
        iv_full_screen.setTag(false);
        this.mFullScreenLayout.removeView(mCNVideoView);
        this.mHalfScreenLayout.addView(mCNVideoView);
        iv_full_screen.setImageResource(R.mipmap.ic_video_large);
        ImmersionBar.showStatusBar(mActivity.getWindow());
    }

    @Override
    public void syncUpdateController() {
        MyLogger.INSTANCE.e(tagName, "syncUpdateController");
        //根据播放器内部状态来更新控制器的状态
        int currentState = getCurrentVideoInfo().getCurrentState();
        switch (currentState) {
            case StatusVideoInfo.PLAYER_PREPARED: {
                // The duration is cast to int for the seek bar maximum, while tv_stop_time formats
                // the full long value.
                int totalTime = (int) Player().getDuration();
                tv_stop_time.setText(getTimeStr(Player().getDuration()));
                mSeekBar.setMax(totalTime);
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                // Starts the once-a-second progress loop that onWeakHandleMessage keeps going.
                Handler().sendEmptyMessage(WHAT_UPDATE_PROGRESS);
                break;
            }

            case StatusVideoInfo.ANALYZE_NO_AUTH: {
                Toast.makeText(mContext, "播放器SDK鉴权失败", Toast.LENGTH_SHORT).show();
                break;
            }
            case StatusVideoInfo.LIVE_NO_COPYRIGHT: {
                Toast.makeText(mContext, "直播无版权", Toast.LENGTH_SHORT).show();
                break;
            }
            case StatusVideoInfo.PLAYER_ERROR: {
                Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show();
                break;
            }


        }
        changePlayBtn();
    }

    private void changePlayBtn() {
        // When not playing, any pending hide message is dropped, so the controls stay visible
        // while paused or stopped.
        if (Player().isPlaying()) {
            MyLogger.INSTANCE.e(tagName, "changePlayBtn-isPlaying");
            iv_play.setImageResource(R.mipmap.ic_stop_video);
        } else {
            MyLogger.INSTANCE.e(tagName, "changePlayBtn-NoPLAY");
            iv_play.setImageResource(R.mipmap.ic_play_video);
            Handler().removeMessages(WHAT_HIDE_PLAY_BTN);
        }
    }


    /**
     * 根据毫秒获取播放时间字符串
     */
    public String getTimeStr(long milliSecond) {
        // Splits milliseconds into hours, minutes and seconds and pads each value under 10 with a
        // leading zero. The hour part appears only when it is nonzero: 3,725,000 ms gives 01:02:05
        // and 65,000 ms gives 01:05.
        long second = milliSecond / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        minute = minute % 60;
        second = second % 60;
        if (hour != 0) {
            return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) +
                    ":" +
                    (second < 10 ? "0" + second : second);
        }
        return (minute < 10 ? "0" + minute : minute) +
                ":" +
                (second < 10 ? "0" + second : second);
    }


    @Override
    public void onBufferingUpdate(int percent) {
        super.onBufferingUpdate(percent);
        MyLogger.INSTANCE.e(tagName, "onBufferingUpdate");
    }

    @Override
    public void onWeakHandleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_UPDATE_PROGRESS: {
                // The position in milliseconds drives both the seek bar and the elapsed-time
                // label.
                int position = (int) Player().getCurrentPosition();
                Log.e("MediaPlayer", "position:" + position);
                Log.e("MediaPlayer", "Duration:" + Player().getDuration());
                mSeekBar.setProgress(position);
                tv_start_time.setText(getTimeStr(position));
                Handler().removeMessages(WHAT_UPDATE_PROGRESS);
                // The message reposts itself, so the loop runs every second until messages with
                // this code are removed.
                Handler().sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, 1000);
                break;

            }
            case WHAT_SHOW_PLAY_BTN: {
                MyLogger.INSTANCE.e(tagName, "WHAT_SHOW_PLAY_BTN");
                iv_play.setVisibility(View.VISIBLE);
                ly_time.setVisibility(View.VISIBLE);
                Handler().removeMessages(WHAT_HIDE_PLAY_BTN);
                // Each show restarts the three-second countdown, so repeated taps keep the
                // controls up.
                Handler().sendEmptyMessageDelayed(WHAT_HIDE_PLAY_BTN, 3000);
                break;
            }

            case WHAT_HIDE_PLAY_BTN: {
                MyLogger.INSTANCE.e(tagName, "WHAT_HIDE_PLAY_BTN");
                // Controls hide only while playing, so a paused player keeps them on screen.
                if (Player().isPlaying()) {
                    iv_play.setVisibility(View.GONE);
                    ly_time.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public void onCompletion() {
        // The replay overlay stays up until its button is tapped or onLoadingBegin clears it.
        MyLogger.INSTANCE.e(tagName, "onCompletion");
        //显示播放完成UI
        ly_complete_replay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(VideoErrorInfo errorInfo) {
        MyLogger.INSTANCE.e(tagName, "onError");
        //显示重试播放提示
        tv_error_code.setText("错误码：" + errorInfo.getCode());
        // The error overlay stays up until retry is tapped or onLoadingBegin hides it.
        ly_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingBegin() {
        //显示缓冲提示
        mLoadBar.setVisibility(View.VISIBLE);
        //隐藏重试播放UI
        ly_complete_replay.setVisibility(View.GONE);
        // Clearing both overlays at the start of loading keeps them from lingering over the new
        // playback.
        ly_error.setVisibility(View.GONE);
        MyLogger.INSTANCE.e(tagName, "onLoadingBegin");
    }

    @Override
    public void onLoadingEnd() {
        mLoadBar.setVisibility(View.GONE);
        MyLogger.INSTANCE.e(tagName, "onLoadingEnd");
        // When buffering ends, the controls are shown and the hide countdown restarts.
        Handler().removeMessages(WHAT_SHOW_PLAY_BTN);
        Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN);
    }

    /**
     * 显示字幕
     * id：字幕ID，可唯一标识一条字幕
     */
    @Override
    public void onSubtitleShow(long id, String str) {
        // Subtitles are only logged here and no text is displayed.
        MyLogger.INSTANCE.e(tagName, "onSubtitleShow");

    }

    /**
     * 隐藏字幕
     * id：字幕ID，可唯一标识同一条字幕
     */
    @Override
    public void onSubtitleHide(long id) {
        MyLogger.INSTANCE.e(tagName, "onSubtitleHide");

    }

}
