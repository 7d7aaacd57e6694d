/*
 * Turns drags on a video player into seeking, brightness and volume changes, and shows an overlay
 * centred in the player's parent with either the target time or a level bar. onTouch passes every
 * event to a GestureDetector, whose onScroll sends horizontal drags to onFastForward (not when
 * live) and vertical drags to brightness on the left half of the screen or to volume on the right.
 * The first call of each kind caches a starting value, with -1 meaning unset. On ACTION_UP,
 * onEndGesture performs the pending seek, clears those caches and posts a message that hides the
 * overlay one second later. The constructor needs the player's parent to be a RelativeLayout.
 */
package com.brilerio.activity.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.util.player.BrightnessUtils;
import com.brilerio.util.player.ScreenUtils;
import com.garlenia.chncpa.utils.TimeUtils;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.VolumeUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private Context mContext;
    private GestureDetector mGestureDetector;
    private VolumeUtils mVolumeUtils;
    private BrightnessUtils mBrightnessUtils;
    private boolean mIsLive; //当前是否播放直播
    private PLVideoTextureView mVideoPlayer;
    /**
     * Set by any horizontal drag, so that onEndGesture knows a seek is pending.
     */
    private boolean mFastForwardFlg;
    private float mBrightness = -1; //当前亮度
    private int mMaxVolume = -1;
    private int mCurVolume = -1; //当前音量
    /**
     * Target seek position in milliseconds, built up across scroll events; -1 means it is not yet
     * seeded from the player.
     */
    private long mVodPosition = -1;
    private boolean mDisableFun; //根据缓冲状态禁用手势
    private View mGestureView;
    private RelativeLayout mFastForwardView;
    private TextView mStartTimeView, mFastforwardArrowView; //快进内容布局
    private RelativeLayout mLightVolView;
    private ImageView mLightVolPercent;
    private ImageView mLightVolIcon;
    private ImageView mLightVolPercentBg;

    /**
     * Any message hides the whole overlay; onEndGesture posts it with a delay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mGestureView.setVisibility(View.GONE);
        }
    };

    public GestureListener(Context context, PLVideoTextureView videoPlayer) {
        this.mContext = context;
        this.mVideoPlayer = videoPlayer;
        this.mGestureDetector = new GestureDetector(context, this);
        mVolumeUtils = new VolumeUtils(context);
        this.mBrightnessUtils = new BrightnessUtils(mContext);
        mMaxVolume = mVolumeUtils.getMaxVolume();
        mGestureView = makeGestureView();
        initGestureView(mGestureView);
        // Must run after the overlay is inflated. The cast throws if the player's parent is not a
        // RelativeLayout.
        addGestureView((RelativeLayout) mVideoPlayer.getParent());
    }

    /**
     * 添加手势布局视图到播放器里
     */
    private void addGestureView(RelativeLayout parent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(mGestureView, layoutParams);
    }

    /**
     * 创建手势布局视图
     */
    private View makeGestureView() {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is resolved by name at runtime; getIdentifier returns 0 when the name is
        // absent, and inflating 0 fails.
        View v = inflate.inflate(mContext.getResources().getIdentifier("video_gesture",
                "layout", mContext.getPackageName()), null);
        return v;
    }

    private void initGestureView(View v) {
        mLightVolIcon = (ImageView) v.findViewById(mContext.getResources().getIdentifier("video_light_vol_icon",
                "id", mContext.getPackageName()));
        mLightVolPercentBg = (ImageView) v.findViewById(mContext.getResources().getIdentifier("video_light_vol_percent_bg",
                "id", mContext.getPackageName()));
        mLightVolPercent = (ImageView) v.findViewById(mContext.getResources().getIdentifier("video_light_vol_percent",
                "id", mContext.getPackageName()));
        mLightVolView = (RelativeLayout) v.findViewById(mContext.getResources().getIdentifier("video_light_vol",
                "id", mContext.getPackageName()));
        mFastForwardView = (RelativeLayout) v.findViewById(mContext.getResources().getIdentifier("video_fastforward",
                "id", mContext.getPackageName()));
        mStartTimeView = (TextView) v.findViewById(mContext.getResources().getIdentifier("video_fastforward_starttime",
                "id", mContext.getPackageName()));
        mFastforwardArrowView = (TextView) v.findViewById(mContext.getResources().getIdentifier("video_fastforward_arrow",
                "id", mContext.getPackageName()));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Finger-up is handled here because the gesture detector has no end-of-scroll callback;
        // while gestures are disabled the caches and the pending seek are left as they were.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!mDisableFun) {
                onEndGesture();
            }
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Gestures are ignored when disabled, or when playback is stopped within 2000 ms of the
        // end.
        if (mDisableFun || (!mVideoPlayer.isPlaying() && (mVideoPlayer.getDuration() - mVideoPlayer.getCurrentPosition())
                < 2000)) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        int width = ScreenUtils.getWidth();
        int height = mVideoPlayer.getHeight();
        int end = width / 2;
        float x1 = e1.getX();
        float x2 = e2.getX();
        float y1 = e1.getY();
        float y2 = e2.getY();
        // Horizontal wins over vertical: the total drag from the down point must exceed 120 px and
        // the latest step must have moved. For example, down at x=300 and now x=150 gives 150 >
        // 120, so this is a seek.
        if (x1 - x2 > 120 && Math.abs(distanceX) > 0 || x2 - x1 > 120 && Math.abs(distanceX) > 0) {
            if (!mIsLive) {
                mGestureView.setVisibility(View.VISIBLE); //手势内容布局可见
                // distanceX is the previous x minus the current x, so a positive value means the
                // finger moved left, which rewinds.
                onFastForward(distanceX);
            }
        } else if (y1 - y2 > 120 && Math.abs(distanceY) > 0 || y2 - y1 > 120 && Math.abs(distanceY) > 0) {
            mGestureView.setVisibility(View.VISIBLE);
            // The split uses half the screen width, not the player's width.
            if (e1.getX() < end) {
                // Total vertical travel as a fraction of the player's height; an upward drag is
                // positive.
                onBrightnessSlide((y1 - y2) / height);
            } else {
                onVolumeSlide((y1 - y2) / height);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * 滑动改变亮度
     */
    private void onBrightnessSlide(float percent) {
        // Only on the first call of a drag is the starting brightness cached and the overlay
        // switched to the brightness icon; later calls reuse that base.
        if (mBrightness < 0) {
            mBrightness = mBrightnessUtils.getBrightness();
            // A brightness of zero or below is replaced by the mid value 0.5.
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            mFastForwardView.setVisibility(View.GONE);
            mLightVolIcon.setImageResource(mContext.getResources().getIdentifier("video_light_intensity",
                    "drawable", mContext.getPackageName()));
            mLightVolView.setVisibility(View.VISIBLE);
            mGestureView.setVisibility(View.VISIBLE); //亮度视图可见
        }

        // The percent is measured from the down point, so each step is applied to the cached
        // starting value rather than compounding.
        mBrightnessUtils.changeBrightness(mBrightness, percent);
        float percentNew = mBrightnessUtils.getBrightness();
        if (percentNew <= 0.01f) {
            percentNew = 0f; //亮度为0时百分比条的长度也为0
        }
        ViewGroup.LayoutParams mLightParams = mLightVolPercent.getLayoutParams();
        // Bar width is the background width times the brightness, e.g. 200 px × 0.4 = 80 px.
        int width = (int) (mLightVolPercentBg.getLayoutParams().width * percentNew);
        mLightParams.width = width;
        mLightVolPercent.setLayoutParams(mLightParams);
    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        // Caches the starting volume once per drag and switches the overlay to the volume icon.
        if (mCurVolume == -1) {
            mCurVolume = mVolumeUtils.getCurVolume();
            mFastForwardView.setVisibility(View.GONE);
            mLightVolIcon.setImageResource(mContext.getResources().getIdentifier("video_volume",
                    "drawable", mContext.getPackageName()));
            mLightVolView.setVisibility(View.VISIBLE);
            mGestureView.setVisibility(View.VISIBLE); //音量视图可见
        }
        // For example, max 15, start 5 and percent 0.3 give (int)4.5 = 4, so 9.
        int curVol = (int) (percent * mMaxVolume) + mCurVolume;
        int vol = 0;
        if (curVol > mMaxVolume) {
            vol = mMaxVolume;
        } else if (curVol < 1) {
            vol = 0;
            // The tag records that the mute icon is showing, so the normal icon is restored only
            // once when the volume rises again.
            mLightVolIcon.setTag("1");
            mLightVolIcon.setImageResource(mContext.getResources().getIdentifier("video_volume_mute",
                    "drawable", mContext.getPackageName()));
        } else {
            vol = curVol;
            if (mLightVolIcon.getTag() != null) {
                mLightVolIcon.setTag(null);
                mLightVolIcon.setImageResource(mContext.getResources().getIdentifier("video_volume",
                        "drawable", mContext.getPackageName()));
            }
        }
        mVolumeUtils.setVolume(vol);
        ViewGroup.LayoutParams mLightParams = mLightVolPercent.getLayoutParams();
        // Multiplying before dividing avoids integer truncation to zero, e.g. 200 × 9 / 15 = 120
        // px.
        mLightParams.width = mLightVolPercentBg.getLayoutParams().width * vol / mMaxVolume;
        mLightVolPercent.setLayoutParams(mLightParams);
    }

    /**
     * Each scroll event moves the target by exactly one second whatever the drag distance, so a
     * longer drag seeks further.
     */
    private void onFastForward(float percent) {
        mFastForwardFlg = true;
        mLightVolView.setVisibility(View.GONE);
        mFastForwardView.setVisibility(View.VISIBLE);
        mGestureView.setVisibility(View.VISIBLE);
        String afterTime = "00:00"; //快进后播放时间
        String totalTime = "00:00"; //播放总时间
        // The first event of a drag seeds the target from the current playback position.
        if (mVodPosition < 0) {
            mVodPosition = mVideoPlayer.getCurrentPosition();
        }
        long duration = mVideoPlayer.getDuration();
        Drawable drawableLeft;
        if (percent >= 0) {
            mVodPosition -= 1000; //快退1秒
            if (mVodPosition < 0) {
                mVodPosition = 0; //不小于0
            }
            afterTime = TimeUtils.formatDuration(mVodPosition, 1);
            totalTime = TimeUtils.formatDuration(duration, 1);
            drawableLeft = mContext.getResources().getDrawable(mContext.getResources().getIdentifier("video_arrow_left",
                    "drawable", mContext.getPackageName()));
            drawableLeft.setBounds(0, 0, DensityUtils.dpToPx(25),
                    DensityUtils.dpToPx(15));
            mFastforwardArrowView.setCompoundDrawables(drawableLeft, null, null, null);
            mFastforwardArrowView.setText("后退到");
        } else if (percent < 0) {
            mVodPosition += 1000; //快进1秒
            if (mVodPosition > mVideoPlayer.getDuration()) { //不超过总时长
                mVodPosition = mVideoPlayer.getDuration();
            }
            afterTime = TimeUtils.formatDuration(mVodPosition, 1);
            totalTime = TimeUtils.formatDuration(duration, 1);
            drawableLeft = mContext.getResources().getDrawable(mContext.getResources().getIdentifier("video_arrow_right",
                    "drawable", mContext.getPackageName()));
            drawableLeft.setBounds(0, 0, DensityUtils.dpToPx(25),
                    DensityUtils.dpToPx(15));
            mFastforwardArrowView.setCompoundDrawables(drawableLeft, null, null, null);
            mFastforwardArrowView.setText("前进到");
        }
        // The target time is coloured and followed by the total duration after a slash.
        mStartTimeView.setText(Html.fromHtml("<font color='#cd1314'>" + afterTime + "</font>" + " / "
                + totalTime));
    }

    /**
     * 手势结束,各种操作交还到播放器端执行
     */
    private void onEndGesture() {
        if (mFastForwardFlg) {
            // The seek happens only once, at finger-up, and the target is reset so the next drag
            // starts again from the live position.
            mVideoPlayer.seekTo(mVodPosition);
            mVodPosition = -1;
        }
        mFastForwardFlg = false;
        mCurVolume = -1;
        mBrightness = -1f;
        // Drops any earlier pending hide so that the overlay stays up for a full second after this
        // gesture.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void setLive(boolean isLive) {
        // While true, horizontal drags do nothing, but brightness and volume still work.
        this.mIsLive = isLive;
    }

    public void setDisableFun(boolean disableFun) {
        // While true, scroll handling and end-of-gesture handling are both skipped.
        this.mDisableFun = disableFun;
    }

}
