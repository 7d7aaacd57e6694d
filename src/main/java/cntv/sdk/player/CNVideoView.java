/*
 * A FrameLayout that wraps one ICNMediaPlayer. Public playback calls such as pause, seek and rate
 * switching are forwarded to that player, and the player reports back through the CallBack
 * methods, which pass status to registered listeners through VideoListenerInfo. setVideoInfo or
 * switchMusic must run first: they check SDK authorization and parameters, build the player with
 * PlayerFactory and hand it the CNVideoInfo. Until then the forwarding calls do nothing or return
 * 0, -1, null or false. A broadcast receiver is registered once rendering starts and unregistered
 * on stop or suspend; it decides whether audio-only content keeps playing in the background.
 */
package cntv.sdk.player;

import cntv.sdk.player.Info.StatusVideoInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.Info.log.LogManager;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.broadcast.VideoBroadcast;
import cntv.sdk.player.code.ICNMediaPlayer;
import cntv.sdk.player.code.ICNewMediaPlayer;
import cntv.sdk.player.code.PlayerFactory;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.controller.CNVideoController;
import cntv.sdk.player.presenter.VodSingleVdnPresenter;
import cntv.sdk.player.tool.LogUtils;

import tv.danmaku.ijk.media.extend.widget.IRenderView;
import tv.danmaku.ijk.media.extend.widget.TextureVideoViewOutlineProvider;

/**
 * 视频功能实现主类
 */
public class CNVideoView extends FrameLayout implements ICNMediaPlayer.CallBack, ICNVideoView {

    /**
     * Null before setVideoInfo or switchMusic succeeds, and again after stopPlayback or a
     * stop-playback state sync; every forwarding method checks it for null first.
     */
    private ICNMediaPlayer mMediaPlayer;
    /**
     * Info last passed to setVideoInfo, switchMusic or updateVideoInfo. It is kept after the
     * player is dropped, so replay and retry can rebuild playback from it.
     */
    private CNVideoInfo mVideoInfo;
    /**
     * Sends callbacks to every added listener and to the attached controller.
     */
    private VideoListenerInfo mVideoListenerInfo = new VideoListenerInfo();

    private CNVideoController mVideoController;


    /**
     * Created lazily in registerVideoBroadcast and set back to null after a real unregister, so
     * each registration cycle gets a fresh receiver.
     */
    private VideoBroadcast mBroadcast;//home键广播监听


    public CNVideoView(Context context) {
        this(context, null);
    }

    public CNVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CNVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前是否是纯音频
     */
    private boolean isAudio() {
        // Returns true only for audio-only info when the screen is not interactive, or when a home
        // press has been flagged. suspend reads this result to decide whether to skip pausing.
        if (mVideoInfo != null && mVideoInfo.isAudioTv()) {
            LogUtils.i("MediaPlayer", "isAudio()  ---202");
            if (getContext() != null) {
                PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                if (!powerManager.isInteractive()) {
                    //灭屏状态不用再播放音乐
                    return true;
                }
            }
            // The flag is consumed here, so only the first suspend after one home press is
            // skipped; a second call returns false until another home event arrives.
            if (isHomeClick) {
                LogUtils.i("MediaPlayer", "isAudio()  ---214");
                isHomeClick = false;
                return true;
            }
        }
        LogUtils.i("MediaPlayer", "isAudio()  ---218");
        return false;
    }


    /**
     * Set by the broadcast callback. Cleared on register and unregister, and when isAudio consumes
     * it.
     */
    boolean isHomeClick = false;//是否执行home键操作，判断是否为音频的一个方法

    /**
     * Called by VideoBroadcast. For audio-only content that is currently paused, it resumes
     * playback, and the flag it sets lets the following suspend() leave the player running.
     */
    private VideoBroadcast.VideoBroadcastCallback videoBroadcastCallback = new VideoBroadcast.VideoBroadcastCallback() {
        @Override
        public void onHomeClick() {
            LogManager.addLogCNVideoView(112,"onHomeClick");
            isHomeClick = true;
            LogUtils.i("MediaPlayer", "onHomeClick");
            if (mVideoInfo != null && mVideoInfo.isAudioTv()) {
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    // A pause the user asked for is left alone; only pauses the user did not
                    // request are resumed.
                    if (!mVideoInfo.isSuspendFromUser()) {
                        LogUtils.i("MediaPlayer", "执行onHomeClickresume播放");
                        resume();
                    }
                }
            }
        }
    };


    /**
     * 注册home键广播
     */
    private void registerVideoBroadcast() {
        // Clears the flag so a home press from an earlier session is not consumed by a later
        // suspend.
        isHomeClick = false;
        if (mBroadcast == null) {
            mBroadcast = new VideoBroadcast(videoBroadcastCallback);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);//灭屏
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);//点击home键
        if (getContext() != null) {
            // onMediaPlayerRendering calls this method every time it runs, so the isRegister guard
            // keeps the receiver to a single registration.
            if (mBroadcast != null && !mBroadcast.isRegister) {
                // Registered on the application context, so unregistering must use the same
                // context, as unregisterVideoBroadcast does. RECEIVER_NOT_EXPORTED still delivers
                // system broadcasts but hides the receiver from other apps.
                getContext().getApplicationContext().registerReceiver(mBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                LogUtils.i("MediaPlayer", "注册广播 onHomeClick：" + mBroadcast);
                mBroadcast.isRegister = true;
            }
        }
    }

    /**
     * 判断参数
     */
    private boolean sendParamError(CNVideoInfo videoInfo) {
        // Returns true when the info fails its own check. It marks PARAM_ERROR, attaches an error
        // and pushes the state to listeners, so callers only need to return.
        if (!videoInfo.checkParam()) {
            videoInfo.addStatus(StatusVideoInfo.PARAM_ERROR);
            videoInfo.setPlayerErrorInfo(VideoErrorInfoHelper.getCheckParamErrorCode("参数错误 ,title或Id为空。"));
            onMediaPlayerStateSync();
            return true;
        }
        return false;
    }


    private void unregisterVideoBroadcast() {
        isHomeClick = false;
        // Android throws IllegalArgumentException when a receiver that is not registered is
        // unregistered, so the isRegister flag gates the call.
        if (mBroadcast != null && getContext() != null) {
            if (mBroadcast.isRegister) {
                getContext().getApplicationContext().unregisterReceiver(mBroadcast);
                LogUtils.i("MediaPlayer", "解除注册 onHomeClick");
                mBroadcast.isRegister = false;
                mBroadcast = null;
            }
        }
    }


    @Override
    public void addVideoListener(OnCNVideoListener listener) {
        // Null listeners are ignored rather than stored.
        if (listener == null) {
            return;
        }
        mVideoListenerInfo.addVideoListener(listener);
    }

    @Override
    public long getBeginPosition() {
        // Each getter returns a neutral default when no player exists: 0 for positions, durations
        // and bit rate, and null for bitmaps.
        if (mMediaPlayer != null) {
            return mMediaPlayer.getBeginPosition();
        }
        return 0;
    }

    @Override
    public long getBitRate() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getBitRate();
        }
        return 0;
    }

    @Override
    public Bitmap getBitmap(Bitmap config) {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getBitmap(config);
        }
        return null;
    }


    @Override
    public Bitmap getBitmap(int width, int height) {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getBitmap(width, height);
        }
        return null;
    }


    @Override
    public Bitmap getBitmap() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getBitmap();
        }
        return null;
    }

    @Override
    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getCurrentVideoState() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentVideoState();
        }
        // -1 is returned when there is no player, so callers can tell this case apart from any
        // state the player reports.
        return -1;
    }

    @Override
    public long getDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public CNVideoController getVideoController() {
        return mVideoController;
    }

    @Override
    public boolean isInPlaybackState() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isInPlaybackState();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onBufferingUpdate(getCurrentVideoInfo(), percent);
        }
    }

    @Override
    public void onBufferingUpdateComplete() {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onBufferingUpdateComplete(getCurrentVideoInfo());
        }
    }

    @Override
    public void onMediaPlayerBufferBegin() {
        if (mMediaPlayer != null) {
            // Reports whatever state the shared CNVideoInfo holds at this moment, not a fixed
            // value for this event.
            mVideoListenerInfo.onVideoStatusUpdate(getCurrentVideoInfo(), getCurrentVideoInfo().getCurrentState());
        }
    }

    @Override
    public void onMediaPlayerBufferEnd() {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onVideoStatusUpdate(getCurrentVideoInfo(), getCurrentVideoInfo().getCurrentState());
        }
    }

    @Override
    public void onMediaPlayerErrorToP2p(PlayMode playMode) {
        // A playback failure that asks for a new mode goes through switchRate, which ignores the
        // request if the mode equals the current one.
        switchRate(playMode);
    }

    @Override
    public void onMediaPlayerCompletion() {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onVideoStatusUpdate(getCurrentVideoInfo(), getCurrentVideoInfo().getCurrentState());
        }
    }

    @Override
    public void onMediaPlayerPrepared() {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onVideoStatusUpdate(getCurrentVideoInfo(), getCurrentVideoInfo().getCurrentState());
            mMediaPlayer.startPollingLiveTimeShiftProgramAndCopyright();
        }
    }

    @Override
    public void onMediaPlayerRendering() {
        if (mMediaPlayer != null) {
            // The receiver is registered only when frames start rendering, so home and screen
            // events before the first frame are not handled.
            registerVideoBroadcast();
            mVideoListenerInfo.onVideoStatusUpdate(getCurrentVideoInfo(), getCurrentVideoInfo().getCurrentState());
        }
    }

    /**
     * Called by the player, and also by this view on authorization and parameter errors. Listeners
     * are notified before the switch, so they see the state even when the player reference is then
     * dropped.
     */
    @Override
    public void onMediaPlayerStateSync() {
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        int state = videoInfo.getCurrentState();
        mVideoListenerInfo.onVideoStatusUpdate(videoInfo, state);

        switch (state) {
            // Polling failures stop only the polling; the player is kept and keeps playing.
            case StatusVideoInfo.LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT:
            case StatusVideoInfo.LIVE_TIMESHIFT_POLLING_FAILURE:
                if (mMediaPlayer != null) {
                    mMediaPlayer.stopPollingLiveTimeShiftProgramAndCopyright();
                }
                break;
            // Suspend, error and completion states stop polling but keep the player, so retry and
            // replay can still call it directly.
            case StatusVideoInfo.PLAYER_SUSPEND:
            case StatusVideoInfo.PLAYER_RELEASE:
            case StatusVideoInfo.PLAYER_ERROR:
            case StatusVideoInfo.PLAYER_COMPLETION:
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL:
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL_TO_P2P:
            case StatusVideoInfo.PLAYER_ERROR_TO_P2P:
                if (mMediaPlayer != null) {
                    mMediaPlayer.stopPollingLiveTimeShiftProgramAndCopyright();
                }
                break;
            // Stop-playback states also drop the reference. Later calls then do nothing, and
            // replay or retry rebuild the player through setVideoInfo.
            case StatusVideoInfo.PLAYER_STOPLAYBACK:
            case StatusVideoInfo.PLAYER_STOPLAYBACK_FALSE:
                if (mMediaPlayer != null) {
                    mMediaPlayer.stopPollingLiveTimeShiftProgramAndCopyright();
                }
                mMediaPlayer = null;
                break;
            default:
        }

    }

    /**
     * Does nothing here.
     */
    @Override
    public void onShowPauseBitmap(Bitmap bitmap, boolean isPause) {

    }

    @Override
    public void onSubtitleHide(long offset) {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onSubtitleHide(offset);
        }
    }

    @Override
    public void onSubtitleShow(long offset, String text) {
        if (mMediaPlayer != null) {
            mVideoListenerInfo.onSubtitleShow(offset, text);
        }
    }

    @Override
    public void pause() {
        LogManager.addLogCNVideoView(108,"pause");
        if (mMediaPlayer != null) {
            // Stores the current frame as the view's tag before pausing, so getTag() returns a
            // still of the paused picture.
            setTag(mMediaPlayer.getBitmap());
            mMediaPlayer.pause();

        }
    }


    @Override
    public void prepare(){
        LogManager.addLogCNVideoView(106,"prepare");
        if(mMediaPlayer != null){
            mMediaPlayer.prepare();
        }

    }

    @Override
    public void removeVideoListener(OnCNVideoListener listener) {
        if (listener == null) {
            return;
        }

        mVideoListenerInfo.removeVideoListener(listener);
    }

    @Override
    public void replay() {

        LogManager.addLogCNVideoView(105,"replay");

        // Uses the live player when there is one. Otherwise it rebuilds from the kept info, and
        // setVideoInfo returns false at once if that info is null.
        if (mMediaPlayer != null) {
            mMediaPlayer.replay();
        } else {
            setVideoInfo(mVideoInfo);
        }
    }


    @Override
    public void resume() {

        LogManager.addLogCNVideoView(110,"resume");

        if (mMediaPlayer != null) {
            // resume is not sent to a player that is already playing.
            if (mMediaPlayer.isPlaying())
                return;
            mMediaPlayer.resume();
        }
    }

    @Override
    public void retry() {

        LogManager.addLogCNVideoView(104,"retry");

        if (mMediaPlayer != null) {
            mMediaPlayer.retry();
        } else {
            setVideoInfo(mVideoInfo);
        }
    }


    @Override
    public void seekTo(long position) {

        LogManager.addLogCNVideoView(113,"seekTo");

        if (mMediaPlayer != null) {
            // seekTo and seekToAndStart share one player call; the boolean chooses whether
            // playback starts after the seek.
            mMediaPlayer.seekToAndStart(position,false);
        }
    }

    @Override
    public void seekToAndStart(long position){
        LogManager.addLogCNVideoView(114,"seekToAndStart");

        if (mMediaPlayer != null) {
            mMediaPlayer.seekToAndStart(position,true);
        }
    }

    @Override
    public void setAnalyzeTargetVideoSuccessPlay() {
        if (mMediaPlayer != null) {
            // Hands the current shared info back to the player, the same call that setVideoInfo
            // ends with.
            mMediaPlayer.setVideoInfo(getCurrentVideoInfo());
        }
    }

    /**
     * 设置圆角
     */
    public void setRadius(float radius) {
        // The outline clip rounds the corners of the whole view, including the render view and the
        // controller children.
        setOutlineProvider(new TextureVideoViewOutlineProvider(radius));
        setClipToOutline(true);
    }


    @Override
    public void setScaleMode(int scaleMode) {
        if (mMediaPlayer != null) {
            // scaleMode is passed straight through as the player's aspect ratio.
            mMediaPlayer.setAspectRatio(scaleMode);
        }
    }


    public void setSingleInfo(CNVideoInfo videoInfo, VodSingleVdnPresenter.SingleVdnListener singleVdnListener) {
        setSingleVideoInfo(videoInfo, singleVdnListener);
    }

    /**
     * 设置单一点播流畅清晰度转码请求参数
     */
    public void setSingleVideoInfo(CNVideoInfo videoInfo, VodSingleVdnPresenter.SingleVdnListener singleVdnListener) {
        // Only VodVideoInfo starts a request; other info types are ignored without notice. The
        // result goes to singleVdnListener, and the player is not touched.
        if (videoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) videoInfo;
            new VodSingleVdnPresenter(vodVideoInfo, singleVdnListener).getVodVdnInfo(vodVideoInfo.getVodId(), vodVideoInfo.getFlowFreeIp(), vodVideoInfo.getVTokenPos(), vodVideoInfo.getVToken(), 1);
        }
    }

    @Override
    public boolean setSpeed(float speed) {
        if (mMediaPlayer != null) {
            return mMediaPlayer.setSpeed(speed);
        }
        return false;
    }

    /**
     * Keeps a render view at index 0 and removes every other child. For example, with a render
     * view plus two controller views, removeViews(1, 2) leaves only the render view.
     */
    @Override
    public void setVideoController(CNVideoController videoController) {
        // 渲染视图在第一个位置时保留
        int lastViewCount = getChildAt(0) instanceof IRenderView ? 1 : 0;

        // 移除控制器
        removeViews(lastViewCount, getChildCount() - lastViewCount);



        // The previous controller is detached and unlinked from the listeners before the new one
        // is attached, so only one controller receives callbacks.
        if (mVideoController != null) {
            mVideoController.onDetached();
            mVideoListenerInfo.setVideoController(null);
            mVideoController = null;
        }

        if (videoController != null) {
            // If the controller supplies its own view, that view is added here. Otherwise its
            // layout is inflated with this view as parent; View.inflate then attaches the layout
            // and returns the parent, so root is this CNVideoView itself.
            View root = videoController.getControllerView() != null ? videoController.getControllerView() : View.inflate(getContext(), videoController.getLayoutId(), this);
            if (videoController.getControllerView() != null) {
                addView(root);
            }
            // onAttach runs before onCreate, so the controller already holds the view and root
            // when it is created.
            videoController.onAttach(this, root);
            videoController.onCreate();
            mVideoController = videoController;
            mVideoListenerInfo.setVideoController(videoController);
        }

    }


    @Override
    public boolean setVideoInfo(CNVideoInfo info) {

        // A null info returns false and leaves the current player untouched.
        if (info == null) {
            return false;
        }


        // The operation log is cleared so that it covers only this playback session.
        LogManager.clear();
        LogManager.addLogCNVideoView(101,"setVideoInfo");

        // The old player is stopped without the full release that stopPlayback performs. Timing is
        // stopped on the old info before the field is replaced.
        if (mMediaPlayer != null) {
            mMediaPlayer.justStopPlayer();//停止播放器不要backinit
            mVideoInfo.stickStamp();//停止计时
            mMediaPlayer = null;
        }
        mVideoInfo = info;

        //判断用户认证
        if (!CNPlayer.INSTANCE.isAuth()) {
            // On an authorization failure, any error info is attached, ANALYZE_NO_AUTH is added
            // and listeners are told. The method then returns false with no player.
            VideoErrorInfo errorInfo = CNPlayer.INSTANCE.getAuthenErrorInfo();
            if (errorInfo != null) {
                info.setAuthErrorInfo(errorInfo);
            }
            info.addStatus(StatusVideoInfo.ANALYZE_NO_AUTH);
            onMediaPlayerStateSync();
            return false;
        }

        if (sendParamError(info)) {
            return false;
        }

        // mMediaPlayer is null at this point on every path, because an existing player was cleared
        // above, so the factory never receives a previous player.
        mMediaPlayer = PlayerFactory.createCNMediaPlayer(mMediaPlayer, info, getContext(), this, this);

        // The status is reset after the player is built and before the config is created from the
        // info.
        info.reset(StatusVideoInfo.PLAYER_STATUS);

        PlayerFactory.createPlaeyConfig(info);
        mVideoInfo.setReload(false);
        mVideoInfo.stickStamp();//恢复计时

        // Handing the info to the player is the last step, after status, config, reload flag and
        // timing have been set.
        mMediaPlayer.setVideoInfo(info);

        return true;
    }

    @Override
    public void setVolume(float volume) {
        // The single value is applied to both the left and right channels.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setVolume(float volumeLeft, float volumeRight) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volumeLeft, volumeRight);
        }
    }

    @Override
    public void start() {
        LogManager.addLogCNVideoView(107,"start");
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }


    /**
     * 启动轮询，部分流程结束后需重新启动
     */
    public void startPolling() {

        // Timing is resumed before polling restarts; this undoes the polling stop done by
        // onMediaPlayerStateSync.
        if (mMediaPlayer != null) {
            mMediaPlayer.updateStamp();//恢复计时
            mMediaPlayer.startPollingLiveTimeShiftProgramAndCopyright();

        }
    }

    @Override
    public void stopPlayback() {
        LogManager.addLogCNVideoView(115,"stopPlayback");
        if (mMediaPlayer != null) {
            // Performs a full stop, unlike justStopPlayer in setVideoInfo. The receiver is
            // unregistered below even when no player exists.
            mMediaPlayer.stopPlayback();
            mVideoInfo.stickStamp();//停止计时
            mMediaPlayer = null;

        }
        unregisterVideoBroadcast();
    }


    @Override
    public void suspend() {
        LogManager.addLogCNVideoView(109,"suspend");

        // Pausing is skipped for audio-only content moved to the background, or when the info
        // allows background play; the receiver then stays registered. isAudio runs first and may
        // consume the home flag.
        if (isAudio() || (mVideoInfo != null && mVideoInfo.isSupportBackgroundPlay())) {
            // 纯音频切换后台播放时不用暂停
           LogUtils.i("MediaPlayer", "--->> suspend()");
        } else {
            //暂停播放器
            if (mMediaPlayer != null) {
                mMediaPlayer.suspend();
            }

            unregisterVideoBroadcast();
        }
    }


    @Override
    public void switchMusic(CNVideoInfo videoInfo, PlayMode playMode) {
        LogManager.addLogCNVideoView(103,"switchMusic");

        // Both arguments are required; if either is null, nothing happens.
        if (videoInfo != null && playMode != null) {
            if (mMediaPlayer != null) {
                // stopPlayback also nulls the player and unregisters the receiver, so the factory
                // below receives null.
                stopPlayback();
            }
            mVideoInfo = videoInfo;
            //判断用户认证
            if (!CNPlayer.INSTANCE.isAuth()) {
                VideoErrorInfo errorInfo = CNPlayer.INSTANCE.getAuthenErrorInfo();
                if (errorInfo != null) {
                    videoInfo.setAuthErrorInfo(errorInfo);
                }
                videoInfo.addStatus(StatusVideoInfo.ANALYZE_NO_AUTH);
                onMediaPlayerStateSync();
                return;
            }
            if (sendParamError(videoInfo)) {
                return;
            }
            // Same sequence as setVideoInfo, except that the log is not cleared and the player
            // starts through switchMusic(playMode) instead of setVideoInfo.
            mMediaPlayer = PlayerFactory.createCNMediaPlayer(mMediaPlayer, videoInfo, getContext(), this, this);

            videoInfo.reset(StatusVideoInfo.PLAYER_STATUS);
            PlayerFactory.createPlaeyConfig(videoInfo);
            mVideoInfo.setReload(false);
            mVideoInfo.stickStamp();//恢复计时
            mMediaPlayer.switchMusic(playMode);
        }

    }


    @Override
    public void switchRate(PlayMode playMode) {
        LogManager.addLogCNVideoView(102,"switchRate");
        // A request for the mode already recorded in the shared info is skipped, and so is a null
        // mode; switchRateDirect omits the equality check.
        PlayMode currentPlayMode = getCurrentVideoInfo().getPlayMode();

        if (playMode != null && !playMode.equals(currentPlayMode)) {
            if (mMediaPlayer != null) {
                mMediaPlayer.switchRate(playMode);

            }
        }
    }



    @Override
    public void switchRateDirect(PlayMode playMode) {
        LogManager.addLogCNVideoView(102,"switchRateDirect");
        if (playMode == null) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.switchRate(playMode);
        }
    }

    @Override
    public void switchSubTitle(PlayMode playMode) {
        // Subtitles switch only when the player is an ICNewMediaPlayer and the mode's type is 2;
        // any other request is ignored.
        if (mMediaPlayer instanceof ICNewMediaPlayer && 2 == playMode.getType()) {
            ((ICNewMediaPlayer) mMediaPlayer).switchSubTitle(playMode);
        }
    }


    @Override
    public CNVideoInfo getCurrentVideoInfo() {
        return mVideoInfo;
    }

    /**
     * Replaces the shared info without touching the player; later callbacks and getters read the
     * new object.
     */
    public void updateVideoInfo(CNVideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }

}
