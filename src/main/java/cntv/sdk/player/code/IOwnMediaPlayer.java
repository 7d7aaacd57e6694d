/*
 * A listener-style player contract: each setter registers one callback per event type, and each
 * callback gets the player back as its first argument. A caller sets a data source and a display,
 * calls prepareAsync, then start; news of preparation, buffering, errors and size changes arrives
 * through the listeners.
 */
package cntv.sdk.player.code;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.Map;

/**
 * The player interface the SDK's own code drives (ijkplayer's shape); TransformMediaPlayerProxy adapts an IExoPlayer to it.
 */
public interface IOwnMediaPlayer {
    int getAudioSessionId();

    long getCurrentPosition();

    String getDataSource();

    long getDuration();

    int getVideoHeight();

    int getVideoWidth();

    /**
     * ExoMediaPlayer always answers 1 for both numerator and denominator.
     */
    int getVideoSarNum();

    int getVideoSarDen();

    boolean isLooping();

    /**
     * ExoMediaPlayer answers true unconditionally.
     */
    boolean isPlayable();

    boolean isPlaying();

    void pause();

    void prepareAsync();

    void release();

    void reset();

    void seekTo(long msec);

    void setAudioStreamType(int streamtype);

    void setDataSource(Context context, Uri uri);

    void setDataSource(Context context, Uri uri, Map<String, String> headers);

    /**
     * ExoMediaPlayer throws UnsupportedOperationException here, so that kernel needs a URI or a
     * path.
     */
    void setDataSource(FileDescriptor fd);

    /**
     * ExoMediaPlayer keeps the path as given and drops any headers set earlier.
     */
    void setDataSource(String path);

    void setDisplay(SurfaceHolder sh);

    void setKeepInBackground(boolean keepInBackground);

    void setLogEnabled(boolean enable);

    void setLooping(boolean looping);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void setWakeMode(Context context, int mode);

    void start();

    void stop();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnRetryPlayListener(OnRetryPlayListener listener);

    interface OnPreparedListener {
        void onPrepared(IOwnMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IOwnMediaPlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IOwnMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IOwnMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IOwnMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    /**
     * ExoKernel's handlers always return true after passing the event on.
     */
    interface OnErrorListener {
        boolean onError(IOwnMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IOwnMediaPlayer mp, int what, int extra);
    }

    /**
     * ExoKernel forwards only the count, to PlayerEventListener.onRetryPlay.
     */
    interface OnRetryPlayListener {
        void onRetryPlay(IOwnMediaPlayer mp, int times);
    }
}
