/*
 * Drives a video view through controls found inside an anchor layout: a play/pause button, back
 * and fullscreen buttons, a draggable seek bar, time labels and a lock button added at runtime.
 * setVideoView and setAnchorView (which looks up the views, wires listeners and builds the lock
 * button) must run before show, hide, setLive or the orientation methods touch those fields. A
 * main-looper Handler carries three messages: FADE_OUT hides the controls after a timeout,
 * SHOW_PROGRESS refreshes bar and labels each second while shown, and LIVE_PROGRESS_TIMER advances
 * the static live position kept on ChargeLiveVideoActivity. Going landscape hides every visible
 * sibling up to the content root, and going portrait restores them, posting an EvenScreenEntity on
 * EventBus each time.
 */
package com.brilerio.activity.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.activity.player.widget.ScrollableLinearLayoutManager;
import com.brilerio.activity.player.widget.ScrollableSeekBar;
import com.brilerio.util.player.ScaleUtils;
import com.brilerio.util.player.ScreenUtils;
import com.brilerio.util.player.StatusBarUtils;
import com.garlenia.chncpa.utils.TimeUtils;
import com.daldemex.module.entity.EvenScreenEntity;
import com.daldemex.utils.DensityUtils;
import com.daldemex.view.live.ChargeLiveVideoActivity;
import com.daldemex.view.live.PayVideoPlayerActivity;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Message codes for mHandler; each matches one case in handleMessage.
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    private static final int LIVE_PROGRESS_TIMER = 3;
    /**
     * Static, so it is shared by every instance; once setAnchorView(null) sets it to 0, show()
     * stops scheduling FADE_OUT everywhere.
     */
    private static int sDefaultTimeout = 3000;

    /**
     * While false, the SHOW_PROGRESS loop stops rescheduling itself; show() restarts it.
     */
    private boolean mShowing;
    /**
     * True between the start and end of a touch drag, so playback ticks do not move the thumb
     * under the finger.
     */
    private boolean mDragging;
    private boolean mDisableProgressBar;
    private boolean mFullScreen;
    /**
     * Chooses the live branch, which maps the bar onto wall-clock time since mLiveStartTime, or
     * the on-demand branch, which maps it onto thousandths of mDuration.
     */
    private boolean mIsLive;
    /**
     * show() reveals the bottom bar when this is true or while the video is playing.
     */
    private boolean mBottomShow = true;
    /**
     * When true, show() only marks the controls as shown and keeps the bars hidden.
     */
    private boolean mIsLockScreen;

    private View mTopView;
    private View mBottomView;
    private View mTopRightLayout;
    private ScrollView mShareLayout, mRateLayout;
    private View mAnchorView;

    private ImageButton mLockScreenBtn;
    private ImageView mPlayPauseBtn;
    private ImageView mBackView, mScreenChangeView;

    private TextView mTitleView;
    private TextView mRateView;

    /**
     * Epoch milliseconds, compared with System.currentTimeMillis(); once now passes mLiveEndTime
     * the live SHOW_PROGRESS loop stops.
     */
    private long mLiveStartTime;
    private long mLiveEndTime;
    /**
     * Last duration read by setProgress, used to turn a 0..1000 bar position into milliseconds; it
     * stays 0 until setProgress has run.
     */
    private long mDuration;
    private TextView mLiveTime, mEndTime;
    /**
     * Visibility asked for through setTopBackVisible, applied again when returning to portrait.
     */
    private int mBackVisible;

    private ScrollableSeekBar mSeekBar;
    private PLVideoTextureView mVideoView;
    private AudioManager mAM;
    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;
    private OnClickSpeedAdjustListener mOnClickSpeedAdjustListener;
    private OnOrientationListener mOrientationListener;

    /**
     * Views hidden by onLandscapeScreen, made visible again and cleared by onPortraitScreen.
     */
    private List<View> goneViewList = new ArrayList<>();
    /**
     * Layout managers re-enabled for scrolling and cleared by onPortraitScreen.
     */
    private List<ScrollableLinearLayoutManager> scrollDisableList = new ArrayList<ScrollableLinearLayoutManager>();

    /**
     * Speed callbacks; the play/pause click calls only onClickNormal.
     */
    public static interface OnClickSpeedAdjustListener {
        void onClickFaster();

        void onClickNormal();

        void onClickSlower();
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener onClickSpeedAdjustListener) {
        mOnClickSpeedAdjustListener = onClickSpeedAdjustListener;
    }

    private View.OnClickListener mPlayPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Speed goes back to normal before each toggle.
            if (null != mOnClickSpeedAdjustListener) {
                mOnClickSpeedAdjustListener.onClickNormal();
            }

            doPauseResume();
            show(sDefaultTimeout);
        }
    };

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In fullscreen, back leaves to portrait instead of closing; the cast needs mContext
            // to be an Activity.
            if (mFullScreen) {
                onPortraitScreen();
            } else {
                ((Activity) mContext).finish();
            }
        }
    };

    private View.OnClickListener mScreenChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mFullScreen) {
                onPortraitScreen();
            } else {
                onLandscapeScreen();
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // One-hour timeout keeps the controls up during the drag; the removed messages stop
            // ticks from moving the thumb.
            show(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);
            mHandler.removeMessages(LIVE_PROGRESS_TIMER);
            // Music stream is muted for the drag and unmuted in onStopTrackingTouch.
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Calls to setProgress from code also arrive here, so only user moves relabel the
            // time.
            if (!fromUser) {
                return;
            }
            if (mIsLive) {
                // Live position is a fraction of time elapsed since start: max 1000, progress 500
                // and start 10 minutes ago give 300000 ms, so the label shows start plus 5
                // minutes.
                float pos = 1.0f * progress / bar.getMax();
                int time = (int) ((System.currentTimeMillis() - mLiveStartTime) * pos);
                ChargeLiveVideoActivity.mLiveProgress = mLiveStartTime + time;
                mLiveTime.setText(TimeUtils.format(ChargeLiveVideoActivity.mLiveProgress, "HH:mm:ss"));
            } else {
                // Progress is thousandths of duration: 120000 ms at progress 250 gives 30000 ms,
                // shown as "00:30".
                long newPosition = (mDuration * progress) / 1000L;
                if (mLiveTime != null) {
                    String time = generateTime(newPosition);
                    mLiveTime.setText(time);
                    // While mDragging is true the handler's setProgress returns early, so this
                    // delayed tick leaves the dragged label alone.
                    mHandler.removeMessages(SHOW_PROGRESS);
                    mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The seek happens only on release, using the same thousandths mapping in both modes.
            mVideoView.seekTo((mDuration * bar.getProgress()) / 1000L);
            show(sDefaultTimeout);
            mHandler.removeMessages(LIVE_PROGRESS_TIMER);
            mHandler.removeMessages(SHOW_PROGRESS);
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            // mDragging is cleared before the ticks are queued again so the next SHOW_PROGRESS
            // updates the thumb.
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
            mHandler.sendEmptyMessageDelayed(LIVE_PROGRESS_TIMER, 1000);
        }
    };

    /**
     * Bound to the main looper so every message handler changes views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    if (mIsLive) {
                        if (mVideoView != null && !mDragging) {
                            if (mLiveTime != null) {
                                mLiveTime.setText(TimeUtils.format(ChargeLiveVideoActivity.mLiveProgress, "HH:mm:ss"));
                            }

                            // The int casts hold elapsed times up to Integer.MAX_VALUE ms, about
                            // 24.8 days.
                            int timeTotal = (int) (System.currentTimeMillis() - mLiveStartTime);
                            // firstPos is milliseconds per bar step, rounded up: 600000 ms elapsed
                            // over max 1000 gives 600.
                            int firstPos = remainder(timeTotal, mSeekBar.getMax());

                            int timeNow = (int) (ChargeLiveVideoActivity.mLiveProgress - mLiveStartTime);
                            // Current position in steps, rounded up: 300000 ms after start with
                            // 600 ms per step gives progress 500.
                            int progress = remainder(timeNow, firstPos);

                            mSeekBar.setProgress(progress);
                        }
                        // The loop ends while dragging or hidden; show() sends SHOW_PROGRESS to
                        // start it again.
                        if (mDragging || !mShowing) {
                            break;
                        }
                        msg = obtainMessage(SHOW_PROGRESS);
                        // After mLiveEndTime no further tick is queued.
                        if (System.currentTimeMillis() <= mLiveEndTime) {
                            sendMessageDelayed(msg, 1000);
                        }

                        updatePausePlay();
                    } else {
                        setProgress();
                        if (mDragging || !mShowing) {
                            break;
                        }

                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000);

                        updatePausePlay();
                    }
                    break;
                case LIVE_PROGRESS_TIMER:
                    // The shared live position moves by 1000 ms only while playing, so a pause
                    // freezes it; it re-arms itself every second until onDestroy removes it.
                    if (mVideoView.isPlaying()) {
                        ChargeLiveVideoActivity.mLiveProgress += 1000;
                    }
                    // Removing first keeps a single pending copy, so the rate stays one step per
                    // second.
                    mHandler.removeMessages(LIVE_PROGRESS_TIMER);
                    mHandler.sendEmptyMessageDelayed(LIVE_PROGRESS_TIMER, 1000);
                    break;
            }
        }
    };

    /**
     * The context is cast to Activity here and throughout, and keeps the screen on for this
     * window.
     */
    public MediaController(Context context) {
        super(context);

        this.mContext = context;
        this.mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * setView and enlargeSeekBar use mSeekBar, mLiveTime and mEndTime without null checks, so the
     * anchor layout must contain those ids; the seek bar's parent must be a RelativeLayout.
     */
    private void initControllerView() {

        mTopView = mAnchorView.findViewById(R.id.topLayout);
        mBottomView = mAnchorView.findViewById(R.id.bottomLayout);
        mTopRightLayout = mAnchorView.findViewById(R.id.right_layout);

        mRateLayout = (ScrollView) mAnchorView.findViewById(R.id.rateLayout);
        mShareLayout = (ScrollView) mAnchorView.findViewById(R.id.share_layout);

        mPlayPauseBtn = (ImageView) mAnchorView.findViewById(R.id.playPause);
        if (mPlayPauseBtn != null) {
            mPlayPauseBtn.requestFocus();
            mPlayPauseBtn.setOnClickListener(mPlayPauseListener);
        }

        mBackView = (ImageView) mAnchorView.findViewById(R.id.back);
        if (mBackView != null) {
            mBackView.requestFocus();
            mBackView.setOnClickListener(mBackListener);
        }

        mScreenChangeView = (ImageView) mAnchorView.findViewById(R.id.screenChange);
        if (mScreenChangeView != null) {
            mScreenChangeView.requestFocus();
            mScreenChangeView.setOnClickListener(mScreenChangeListener);
        }

        mSeekBar = (ScrollableSeekBar) mAnchorView.findViewById(R.id.seekBar);
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        }

        mLiveTime = (TextView) mAnchorView.findViewById(R.id.liveTime);
        mEndTime = (TextView) mAnchorView.findViewById(R.id.endTime);

        mTitleView = (TextView) mAnchorView.findViewById(R.id.title);

        mRateView = (TextView) mAnchorView.findViewById(R.id.rate);

        this.setView();
        enlargeSeekBar();
    }

    /**
     * setLive must be called before setAnchorView, or setView called again, for the live branch to
     * be chosen.
     */
    public void setView() {
        if (mIsLive) {
            // Live mode fills both progress and secondary progress to the end and hides the time
            // labels.
            mSeekBar.setProgress(mSeekBar.getMax());
            mSeekBar.setSecondaryProgress(mSeekBar.getMax());
            mLiveTime.setVisibility(GONE);
            mLiveTime.setVisibility(GONE);
            mEndTime.setVisibility(GONE);
            // Resets the static live position to now, which every reader of
            // ChargeLiveVideoActivity.mLiveProgress sees.
            ChargeLiveVideoActivity.mLiveProgress = System.currentTimeMillis();
            mLiveTime.setText(TimeUtils.format(ChargeLiveVideoActivity.mLiveProgress, "HH:mm:ss"));
            // Removing before sending keeps repeated setView calls from doubling the tick rate.
            mHandler.removeMessages(LIVE_PROGRESS_TIMER);
            mHandler.sendEmptyMessageDelayed(LIVE_PROGRESS_TIMER, 1000);
        } else {
            // On-demand progress is held as thousandths of the duration.
            mSeekBar.setMax(1000);
            mSeekBar.setScrollable(!mDisableProgressBar);
        }
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        updatePausePlay();
    }

    //创建锁屏
    private void onCreateLockScreenFunction() {
        // The button is made once and only for a RelativeLayout anchor; show, hide and the
        // orientation methods call it, so the anchor needs to be one.
        if (mAnchorView != null && mAnchorView instanceof RelativeLayout && mLockScreenBtn == null) {
            RelativeLayout layout = (RelativeLayout) mAnchorView;
            mLockScreenBtn = new ImageButton(mContext);
            mLockScreenBtn.setVisibility(GONE);
            mLockScreenBtn.setImageResource(R.drawable.play_full_unlocked);
            mLockScreenBtn.setBackgroundResource(android.R.color.transparent);
            RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lockParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lockParams.addRule(RelativeLayout.CENTER_VERTICAL);
            lockParams.leftMargin = DensityUtils.dpToPx(15f);
            layout.addView(mLockScreenBtn, lockParams);
            mLockScreenBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unlocking clears mShowing before show() so show takes its full reveal
                    // branch, then puts a GestureListener back on the view stored as the anchor's
                    // tag.
                    if (mIsLockScreen) {
                        mIsLockScreen = false;
                        mLockScreenBtn.setImageResource(R.drawable.play_full_unlocked);
                        mShowing = false;
                        show();
                        if (mAnchorView.getTag() != null && mAnchorView.getTag() instanceof View) {
                            View gesTureView = (View) mAnchorView.getTag();
                            gesTureView.setOnTouchListener(new GestureListener(mContext, mVideoView));
                        }

                    } else {
                        // Locking runs hide() then show(), which leaves the bars hidden, mShowing
                        // true and the lock button visible in fullscreen, and removes the gesture
                        // listener from the tagged view.
                        mLockScreenBtn.setImageResource(R.drawable.play_full_locked);
                        mIsLockScreen = true;
                        hide();
                        show();
                        if (mAnchorView.getTag() != null && mAnchorView.getTag() instanceof View) {
                            View gesTureView = (View) mAnchorView.getTag();
                            gesTureView.setOnTouchListener(null);

                        }
                    }
                    // The hosting activity learns the lock state through setKeyCodeBack; other
                    // contexts are not told.
                    if (mContext instanceof NCPAPlayer) {
                        ((NCPAPlayer) mContext).setKeyCodeBack(mIsLockScreen);
                    } else if (mContext instanceof ChargeLiveVideoActivity) {
                        ((ChargeLiveVideoActivity) mContext).setKeyCodeBack(mIsLockScreen);
                    } else if (mContext instanceof PayVideoPlayerActivity) {
                        ((PayVideoPlayerActivity) mContext).setKeyCodeBack(mIsLockScreen);
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        // Uses the static default, which is 0 after setAnchorView(null).
        show(sDefaultTimeout);
    }

    @Override
    public void show(int timeout) {

        // In fullscreen the lock button appears on every call, even while locked.
        if (isFullScreen()) {
            mLockScreenBtn.setVisibility(VISIBLE);
        }
        // Full reveal only when hidden and unlocked; when locked the controls are only marked
        // shown and the listener is told.
        if (!mShowing && !mIsLockScreen) {
            if (mFullScreen) {
                ScreenUtils.setImmersionModel(mAnchorView);
                // From Lollipop the status bar is drawn in the player colour; older versions clear
                // FLAG_FULLSCREEN so it shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = ((Activity) mContext).getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(mContext.getResources().getColor(R.color.play_bg_color));
                } else {
                    ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            if (mPlayPauseBtn != null) {
                mPlayPauseBtn.requestFocus();
            }
            disableUnsupportedButtons();

            if (mTopView != null) {
                // The top bar shows in both orientations, with its right layout and coloured
                // background only in fullscreen.
                if (mFullScreen) {
                    mTopRightLayout.setVisibility(View.VISIBLE);
                    mTopView.setVisibility(View.VISIBLE);
                    mTopView.setBackgroundResource(R.color.play_bg_color);
                } else {
                    mTopRightLayout.setVisibility(View.GONE);
                    mTopView.setBackgroundResource(R.color.clearColor);
                    mTopView.setVisibility(View.VISIBLE);
                }
            }

            if (mBottomView != null && (mBottomShow || mVideoView.isPlaying())) {
                mBottomView.setVisibility(View.VISIBLE);
            }

            mShowing = true;

            if (mShownListener != null) {
                mShownListener.onShown();
            }
        } else if (mIsLockScreen) {
            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        // Every call refreshes the icon and sends SHOW_PROGRESS at once, which restarts the tick
        // loop.
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        // A timeout of 0 means no auto-hide; otherwise the pending fade is replaced, so the latest
        // call wins: show at 0 then at 2000 with 3000 hides at 5000.
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
        }
    }

    @Override
    public void hide() {
        // Does nothing when already hidden, so onHidden fires once per hide.
        if (mShowing) {
            mLockScreenBtn.setVisibility(GONE);
            if (mFullScreen) {
                // Fullscreen goes back to immersive mode, and from Lollipop the window is made
                // fullscreen again.
                ScreenUtils.setImmersionModel(mAnchorView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            try {
                // Removing SHOW_PROGRESS halts the tick loop while hidden.
                mHandler.removeMessages(SHOW_PROGRESS);
                if (mTopView != null) {
                    mTopView.setVisibility(GONE);
                }
                if (mBottomView != null) {
                    mBottomView.setVisibility(GONE);
                }
            } catch (IllegalArgumentException ex) {
            }
            mShowing = false;
            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPlayPauseBtn != null) {
            mPlayPauseBtn.setEnabled(enabled);
        }
        // A disabled progress bar keeps its state here; the play/pause button is re-checked
        // afterwards.
        if (mSeekBar != null && !mDisableProgressBar) {
            mSeekBar.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        mAnchorView.setEnabled(enabled);
    }

    /**
     * Set the view that acts as the anchor for the control view.
     *
     * @param view The view to which to anchor the controller when it is visible.
     */
    @Override
    public void setAnchorView(View view) {
        // The lookup and lock button set-up run on every call.
        mAnchorView = view;
        if (mAnchorView == null) {
            sDefaultTimeout = 0;
        }
        initControllerView();
        onCreateLockScreenFunction();
    }

    public void setVideoView(PLVideoTextureView v) {
        mVideoView = v;
    }

    public void setLiveTime(long start, long end) {
        mLiveStartTime = start;
        mLiveEndTime = end;
    }

    /**
     * Must follow setAnchorView, as mSeekBar is used; false leaves scrolling as it was.
     */
    public void setLive(boolean live) {
        mIsLive = live;
        if (live) {
            mSeekBar.setScrollable(false);
        }
    }

    /** Shows or hides a bar's control together with the word over it, where a frame holds the two. */
    private static void setShownWithWord(View control, int visibility) {
        // A parent that is not a FrameLayout keeps its visibility.
        control.setVisibility(visibility);
        if (control.getParent() instanceof FrameLayout) {
            ((View) control.getParent()).setVisibility(visibility);
        }
    }

    public void setTopBackVisible(int visibility) {
        // Stored so onPortraitScreen can apply it again.
        mBackVisible = visibility;
        setShownWithWord(mBackView, mBackVisible);
    }

    private void disableUnsupportedButtons() {
        try {
            // Disables play/pause when the video view cannot pause; nothing here enables it again.
            if (mPlayPauseBtn != null && !mVideoView.canPause()) {
                mPlayPauseBtn.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    public void updatePausePlay() {
        if (mPlayPauseBtn == null) {
            return;
        }

        // The icon shows pause while playing and play otherwise.
        if (mVideoView.isPlaying()) {
            mPlayPauseBtn.setImageResource(R.drawable.play_pause);
        } else {
            mPlayPauseBtn.setImageResource(R.drawable.play_play);
        }
    }

    private void doPauseResume() {
        // The controller is handed to Video.addMediaController on every toggle, before the state
        // changes.
        Video.addMediaController(this);
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        updatePausePlay();
    }

    //竖屏
    public void onPortraitScreen() {
        // Does nothing unless fullscreen, so a second call has no effect.
        if (!mFullScreen) {
            return;
        }

        EvenScreenEntity screenEntity = new EvenScreenEntity();
        screenEntity.setScreen("onPortrait");
        // Subscribers get "onPortrait" here and "onland" from onLandscapeScreen.
        EventBus.getDefault().post(screenEntity);

        mLockScreenBtn.setVisibility(GONE);

        // Cleared before the listener runs, so it sees isFullScreen() as false.
        mFullScreen = false;
        if (mOrientationListener != null) {
            mOrientationListener.onPortrait();
        }

        mTopView.setVisibility(GONE);
        setShownWithWord(mBackView, mBackVisible);

        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the system UI flags are cleared and the top bar's margin is reset to
            // 0.
            mAnchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopView.getLayoutParams();
            params.topMargin = 0;
            mTopView.setLayoutParams(params);
        } else {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        mRateLayout.setVisibility(GONE);
        mShareLayout.setVisibility(GONE);

        mTitleView.setVisibility(GONE);
        mRateView.setVisibility(GONE);

        setShownWithWord(mScreenChangeView, VISIBLE);

        // Anchor height comes from ScaleUtils.countScale(16, 9).
        mAnchorView.getLayoutParams().height = ScaleUtils.countScale(16, 9);

        // Views come back in the order they were hidden; clearing lets the next landscape switch
        // record fresh.
        int count = goneViewList.size();
        for (int i = 0; i < count; i++) {
            View temp = goneViewList.get(i);
            temp.setVisibility(VISIBLE);
        }
        goneViewList.clear();
        //启用所有的可滚动List
        int scrollSize = scrollDisableList.size();
        for (int i = 0; i < scrollSize; i++) {
            ScrollableLinearLayoutManager temp = scrollDisableList.get(i);
            temp.setScrollEnabled(true);
        }
        scrollDisableList.clear();
    }

    //横屏
    private void onLandscapeScreen() {

        if (mFullScreen) {
            return;
        }
        // Here the listener runs before the event is posted, the reverse of onPortraitScreen.
        mLockScreenBtn.setVisibility(VISIBLE);
        mFullScreen = true;
        if (mOrientationListener != null) {
            mOrientationListener.onLandscape();
        }

        EvenScreenEntity screenEntity = new EvenScreenEntity();
        screenEntity.setScreen("onland");
        EventBus.getDefault().post(screenEntity);

        mTopView.setVisibility(View.VISIBLE);

        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScreenUtils.setImmersionModel(mAnchorView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopView.getLayoutParams();
            mTopView.setLayoutParams(params);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        mTopRightLayout.setVisibility(View.VISIBLE);
        mTopView.setVisibility(View.VISIBLE);

        // Padding is removed on the anchor's third ancestor, so the anchor needs three ViewGroup
        // ancestors.
        StatusBarUtils.setColor((Activity) mContext, android.R.color.black);
        ((ViewGroup) (mAnchorView.getParent().getParent().getParent())).setPadding(0, 0, 0, 0);

        setShownWithWord(mBackView, View.VISIBLE);

        mTitleView.setVisibility(View.VISIBLE);
        mRateView.setVisibility(View.VISIBLE);

        setShownWithWord(mScreenChangeView, GONE);
        // Anchor takes the full screen height.
        mAnchorView.getLayoutParams().height = ScreenUtils.getHeight();

        // Walking up from the anchor, visible siblings at each level are hidden and recorded:
        // anchor in A in B in content hides A's other children, then B's other children, and stops
        // at content.
        View childView = mAnchorView;
        ViewGroup tempView = (ViewGroup) childView.getParent();
        //从当前view开始，往上找到根节点，并将同级的节点隐藏
        while (tempView != null && tempView.getId() != android.R.id.content) {
            int size = tempView.getChildCount();
            for (int i = 0; i < size; i++) {
                View temp = tempView.getChildAt(i);
                // Only VISIBLE siblings are recorded, so INVISIBLE or GONE ones keep their state
                // after restore.
                if (temp.getVisibility() == View.VISIBLE && temp != childView) {
                    temp.setVisibility(GONE);
                    goneViewList.add(temp);
                }
            }
            Log.i("tempView", tempView.getLayoutParams().height + "");
            childView = tempView;
            tempView = (ViewGroup) childView.getParent();
        }
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    private static String generateTime(long position) {
        // 3725000 ms becomes 3725 s and "01:02:05"; 65000 ms becomes "01:05"; hours are not
        // wrapped.
        int totalSeconds = (int) (position / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Returns the playback position, or 0 when there is no video view or a drag is in progress.
     */
    private long setProgress() {
        if (mVideoView == null || mDragging) {
            return 0;
        }
        long position = mVideoView.getCurrentPosition();
        long duration = mVideoView.getDuration();
        if (mSeekBar != null) {
            if (duration > 0) {
                // Thumb in thousandths: 45000 ms of 180000 gives 250; a duration of 0 or less
                // leaves the thumb alone, while mDuration is still stored.
                mSeekBar.setProgress((int) ((position * 1000L) / duration));
            }
            int percent = mVideoView.getBufferPercentage();
            // Buffer percent times 10 puts it on the same 0..1000 scale.
            mSeekBar.setSecondaryProgress(percent * 10);
        }

        mDuration = duration;

        if (mEndTime != null) {
            mEndTime.setText(generateTime(mDuration));
        }
        if (mLiveTime != null) {
            mLiveTime.setText(generateTime(position));
        }

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the controller shows it again and is consumed.
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        // Shows the controls but reports the trackball event as unhandled.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        // Only the first, non-repeated down of headset hook, play/pause or space toggles; their up
        // events fall through to show and super.
        boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE);
        if (uniqueDown) {
            doPauseResume();
            show(sDefaultTimeout);
            if (mPlayPauseBtn != null) {
                mPlayPauseBtn.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFullScreen) {
                onPortraitScreen();
            }
            return true;
        }

        // Every other key extends the visible time before normal dispatch.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    public void setOnOrientationListener(OnOrientationListener l) {
        mOrientationListener = l;
    }

    public PLVideoTextureView getVideoView() {
        return mVideoView;
    }

    /**
     * Set support for  bottom show
     *
     * @param bottomShow true or false
     */
    public void setBottomShow(boolean bottomShow) {
        mBottomShow = bottomShow;
    }

    /**
     * Cast to Activity for window, orientation and finish calls.
     */
    private Context mContext;

    /**
     * Called whenever show() marks the controls shown, including while locked.
     */
    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    /**
     * Called after mFullScreen has changed.
     */
    public interface OnOrientationListener {
        void onLandscape();

        void onPortrait();
    }

    /**
     * 整数除法，结果向上取整
     */
    private int remainder(int a, int b) {
        // For positive a and b this rounds the quotient up: 7 and 2 give q 3, r 1, result 4; b of
        // 0 throws ArithmeticException.
        int r = a % b;
        int q = a / b;
        return r != 0 ? q + 1 : q;
    }

    /**
     * 调大SeekBar的相应范围
     */
    private void enlargeSeekBar() {
        ((RelativeLayout) mSeekBar.getParent()).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the parent within 50 px above or below the seek bar are passed to it
                // at its vertical centre.
                Rect seekBarHitRect = new Rect();
                mSeekBar.getHitRect(seekBarHitRect);
                //对Y进行调整
                if (event.getY() >= (seekBarHitRect.top - 50) && event.getY() <= (seekBarHitRect.bottom + 50)) {
                    float y = seekBarHitRect.top + seekBarHitRect.height() / 2;
                    // x is made relative to the bar and clamped: left 40, width 600, touch at 20
                    // gives 0, at 700 gives 600.
                    float x = event.getX() - seekBarHitRect.left;
                    if (x < 0)
                        x = 0;
                    else if (x > seekBarHitRect.width())
                        x = seekBarHitRect.width();
                    MotionEvent seekBarEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction()
                            , x, y, event.getMetaState());
                    return mSeekBar.onTouchEvent(seekBarEvent);
                }
                return false;
            }
        });
    }

    public void onDestroy() {
        // Stops the live timer, which otherwise re-arms itself every second.
        mHandler.removeMessages(LIVE_PROGRESS_TIMER);
    }


    public void onBackPressed() {
        // Returns at once unless the screen is locked.
        if (!mIsLockScreen) return;
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
            //同时横屏锁屏,不能退出
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) { //竖屏

        }
    }

    public void onStop() {

    }
}
