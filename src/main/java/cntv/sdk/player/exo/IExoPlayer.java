/*
 * Declares the contract of an ExoPlayer-backed media player. It covers several ways to set a data
 * source, playback control, getters for position, duration and video size, and one setter per
 * nested callback interface. Each callback receives the IExoPlayer that raised it, so one listener
 * object can serve several players.
 */
package cntv.sdk.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.Map;

/**
 * The ExoPlayer-backed player, in the same shape as IOwnMediaPlayer; AbstractExoPlayer keeps its listeners.
 */
public interface IExoPlayer {
    int getAudioSessionId();

    long getCurrentPosition();

    String getDataSource();

    long getDuration();

    int getVideoHeight();

    int getVideoWidth();

    /**
     * Pairs with getVideoSarDen; the same two values arrive as sarNum and sarDen in
     * onVideoSizeChanged.
     */
    int getVideoSarNum();

    int getVideoSarDen();

    boolean isLooping();

    boolean isPlayable();

    boolean isPlaying();

    void pause();

    void prepareAsync();

    void release();

    void reset();

    void seekTo(long msec);

    void setAudioStreamType(int streamtype);

    /**
     * Four overloads take a source as a Uri with or without request headers, as a FileDescriptor
     * or as a path string.
     */
    void setDataSource(Context context, Uri uri);

    void setDataSource(Context context, Uri uri, Map<String, String> headers);

    void setDataSource(FileDescriptor fd);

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

    /**
     * Each setter takes one of the nested single-method interfaces below, so a lambda can be
     * passed for any of them.
     */
    void setOnPreparedListener(OnPreparedListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnRetryPlayListener(OnRetryPlayListener listener);

    interface OnPreparedListener {
        void onPrepared(IExoPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IExoPlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IExoPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IExoPlayer mp);
    }

    /**
     * Reports width and height together with the same sarNum and sarDen values the getters above
     * return.
     */
    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IExoPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IExoPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IExoPlayer mp, int what, int extra);
    }

    interface OnRetryPlayListener {
        /**
         * times is an int count passed with each retry notice.
         */
        void onRetryPlay(IExoPlayer mp, int times);
    }
}
