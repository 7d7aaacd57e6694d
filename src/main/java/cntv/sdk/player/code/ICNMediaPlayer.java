package cntv.sdk.player.code;

import android.graphics.Bitmap;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.base.IBaseMediaPlayer;
import cntv.sdk.player.bean.PlayMode;

import java.util.Map;

public interface ICNMediaPlayer {


    long getBeginPosition();

    long getBitRate();

    Map<String, String> getExtra();

    IBaseMediaPlayer getMediaPlayer();

    String getDataSource();

    boolean isInPlaybackState();

    void justStopPlayer();

    void prepare();

    void replay();

    void resume();

    void retry();

    void seekTo(long msec);

    void seekToAndStart(long msec, boolean isPlay);

    void start();

    void stopPlayback();

    String[] getSipCip();

    void switchMusic(PlayMode playMode);

    void switchRate(PlayMode playMode);

    void release();

    void suspend();

    void setAspectRatio(int currentAspectRatio);

    void setVolume(float leftVolume, float rightVolume);

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    void pause();

    int getBufferPercentage();

    /**
     * The same signature also appears on CallBack; the two are separate methods with no shared
     * implementation here.
     */
    int getCurrentVideoState();

    boolean setSpeed(float speed);


    void setVideoInfo(CNVideoInfo videoInfo);

    void startPollingLiveTimeShiftProgramAndCopyright();

    void stopPollingLiveTimeShiftProgramAndCopyright();

    void updateStamp();

    Bitmap getBitmap();

    Bitmap getBitmap(Bitmap bmp);

    Bitmap getBitmap(int playerViewWidth, int offsetHeight);

    /**
     * 获取播放器版本号
     */
    String getPlayerVersion();

    /**
     * 获取播放器类型
     */
    String getPlayerType();


    /**
     * Mixes notifications, which return void, with two pull methods whose results the player reads
     * back.
     */
    public interface CallBack {
        void onShowPauseBitmap(Bitmap bmp, boolean isSpecial);

        void onMediaPlayerCompletion();

        void onMediaPlayerStateSync();

        int getCurrentVideoState();

        void onBufferingUpdate(int percent);

        void onSubtitleShow(long originSourceStartTime, String text);

        void onSubtitleHide(long originSourceStartTime);

        CNVideoInfo getCurrentVideoInfo();

        void onMediaPlayerRendering();

        void onMediaPlayerPrepared();

        void onMediaPlayerErrorToP2p(PlayMode playMode);

        void onMediaPlayerBufferBegin();

        void onMediaPlayerBufferEnd();

        void onBufferingUpdateComplete();

    }

}
