package cntv.sdk.player;

import android.graphics.Bitmap;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.NoCopyrightInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.controller.CNVideoController;

/**
 * Playback contract for a video view. Callers get events through OnCNVideoListener, which bundles
 * the nested listener interfaces below. setScaleMode expects one of the ScaleMode constants, but
 * nothing checks this at runtime.
 */
public interface ICNVideoView {

    /**
     * 设置视频信息
     * @param item
     */
    boolean setVideoInfo(CNVideoInfo item);

    CNVideoInfo getCurrentVideoInfo();

    /**
     * 继续播放
     */
    void resume();

    /**
     * 开始播放
     */
    void start();

    /**
     * 重试播放
     */
    void retry();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 停止播放
     */
    void suspend();

    /**
     * 重播
     */
    void replay();

    /**
     * 销毁
     */
    void stopPlayback();

    /**
     * 获取视频比特率
     */
    long getBitRate();

    /**
     * 获取总时长
     */
    long getDuration();

    /**
     * 获取当前播放位置
     */
    long getCurrentPosition();

    /**
     * 获取起始播放位置
     * @return 返回起始播放位置
     */
    long getBeginPosition();

    /**
     * 是否处于正在播放状态
     */
    boolean isPlaying();

    /**
     * 设置倍速播放
     * @param speed
     * @return true:设置成功 false:设置失败
     */
    boolean setSpeed(float speed);

    /**
     * 设置音量
     * @param Volume 音量值范围，0到1浮点数
     */
    void setVolume(float Volume);

    /**
     * 设置音量
     * @param leftVolume 左声道音量值范围，0到1浮点数
     * @param rightVolume 右声道音量值范围，0到1浮点数
     */
    void setVolume(float leftVolume, float rightVolume);

    void switchRate(PlayMode mode);

    void switchRateDirect(PlayMode mode);

    /**
     * 切换字幕
     * @param mode
     */
    void switchSubTitle(PlayMode mode);

    /**
     * Unlike switchRate and switchSubTitle, this takes a CNVideoInfo as well as the PlayMode.
     */
    void switchMusic(CNVideoInfo Info, PlayMode mode);

    /**
     * 跳转到指定位置
     */
    void seekTo(long msec);

    /**
     * 跳转到相对应的位置之后自动开始播放
     */
    void seekToAndStart(long msec);

    /**
     * 设置播放模式
     * @param scaleMode {@link ScaleMode}
     */
    void setScaleMode(@ScaleMode int scaleMode);

    /**
     * 添加一个监听器
     * @param onCNVideoListener
     */
    void addVideoListener(OnCNVideoListener onCNVideoListener);

    /**
     * Counterpart of addVideoListener. Pass the same listener instance that was added.
     */
    void removeVideoListener(OnCNVideoListener onCNVideoListener);

    /**
     * 获取截图
     */
    Bitmap getBitmap();

    /**
     * 获取截图
     */
    Bitmap getBitmap(int width, int istich);

    /**
     * 获取截图
     * @param curBitmap 需要拼接的图片。
     */
    Bitmap getBitmap(Bitmap curBitmap);

    void prepare();

    void setAnalyzeTargetVideoSuccessPlay();

    /**
     * 获取控制器
     */
    CNVideoController getVideoController();

    /**
     * 设置控制器
     * @param controller
     */
    void setVideoController(CNVideoController controller);

    /**
     * 获取当前播放状态
     */
    boolean isInPlaybackState();

    /**
     * 生命周期回调接口
     */
    //------------------------------video view state change---------------------------//
    interface OnStateChangedListener {
        /**
         * 视频状态发生回调
         * @param state
         */
        void onStateChanged(int state);
    }

    //-----------------------------system events------------------------------//
    interface OnSeekCompleteListener {
        /**
         * Fired when a seek started by seekTo or seekToAndStart has finished.
         */
        void onSeekComplete();
    }

    /**
     * 播放初始缓冲完成并即将开始渲染显示
     */
    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    /**
     * 准备加载完成
     */
    interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * 播放完成
     */
    interface OnCompletionListener {
        void onCompletion();
    }

    /**
     * 播放过程中错误
     */
    interface OnErrorListener {
        void onError(VideoErrorInfo info);
    }

    //-----------------------------no copy right------------------------------//
    interface OnNoCopyrightListener {
        void onNoCopyright(NoCopyrightInfo info);
    }

    //-----------------------------loading------------------------------//
    interface OnLoadingStatusListener {
        /**
         * These come as a pair, so anything shown in onLoadingBegin should be cleared in
         * onLoadingEnd.
         */
        void onLoadingBegin();
        void onLoadingEnd();
    }

    //-----------------------------subtitle------------------------------//
    interface OnSubtitleDisplayListener {
        /**
         * 显示字幕
         * @param time
         * @param text
         */
        void onSubtitleShow(long time, String text);
        /**
         * 隐藏字幕
         * @param time
         */
        void onSubtitleHide(long time);
    }
}
