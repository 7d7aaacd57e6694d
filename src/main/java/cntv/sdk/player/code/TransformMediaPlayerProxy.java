/*
 * Adapts an IExoPlayer back end to the IOwnMediaPlayer interface so code written against that
 * interface can drive it. Playback, query and data-source calls go straight to the single back end
 * held from construction. Each listener setter wraps the caller's listener in the matching
 * IExoPlayer listener, which re-raises the event with this proxy as the source, so callers never
 * receive the back-end object. Passing null clears the back end's listener instead.
 */
package cntv.sdk.player.code;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import cntv.sdk.player.exo.IExoPlayer;

import java.io.FileDescriptor;
import java.util.Map;

public class TransformMediaPlayerProxy implements IOwnMediaPlayer {
    /**
     * Assigned once by the constructor and used by every method. Only release and reset check it
     * for null, so any other call on a proxy built with null throws NullPointerException.
     */
    protected final IExoPlayer mBackEndMediaPlayer;

    /**
     * Stores the given player as is. No listeners are installed until the matching setters are
     * called.
     */
    public TransformMediaPlayerProxy(IExoPlayer mediaPlayer) {
        mBackEndMediaPlayer = mediaPlayer;
    }

    @Override
    public int getAudioSessionId() {
        return mBackEndMediaPlayer.getAudioSessionId();
    }

    @Override
    public long getCurrentPosition() {
        return mBackEndMediaPlayer.getCurrentPosition();
    }

    @Override
    public String getDataSource() {
        return mBackEndMediaPlayer.getDataSource();
    }

    @Override
    public long getDuration() {
        return mBackEndMediaPlayer.getDuration();
    }

    /**
     * Gives direct access to the back end. Listeners registered on it directly receive the
     * IExoPlayer as their source rather than this proxy.
     */
    public IExoPlayer getInternalMediaPlayer() {
        return mBackEndMediaPlayer;
    }

    @Override
    public int getVideoHeight() {
        return mBackEndMediaPlayer.getVideoHeight();
    }

    /**
     * The denominator paired with getVideoSarNum. Both are read from the back end on each call and
     * are also delivered through onVideoSizeChanged.
     */
    @Override
    public int getVideoSarDen() {
        return mBackEndMediaPlayer.getVideoSarDen();
    }

    @Override
    public int getVideoSarNum() {
        return mBackEndMediaPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoWidth() {
        return mBackEndMediaPlayer.getVideoWidth();
    }

    @Override
    public boolean isLooping() {
        return mBackEndMediaPlayer.isLooping();
    }

    /**
     * Answered here without consulting the back end, so it reports false whatever the back end's
     * state.
     */
    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mBackEndMediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        mBackEndMediaPlayer.pause();
    }

    @Override
    public void prepareAsync() {
        mBackEndMediaPlayer.prepareAsync();
    }

    /**
     * Skips the call when the back end is null, so releasing a proxy built without a player does
     * nothing instead of throwing.
     */
    @Override
    public void release() {
        if (mBackEndMediaPlayer != null) {
            mBackEndMediaPlayer.release();
        }
    }

    /**
     * Guarded against a null back end in the same way as release.
     */
    @Override
    public void reset() {
        if (mBackEndMediaPlayer != null) {
            mBackEndMediaPlayer.reset();
        }
    }

    /**
     * The millisecond position is passed on unchecked. This proxy does no clamping against
     * getDuration.
     */
    @Override
    public void seekTo(long msec) {
        mBackEndMediaPlayer.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mBackEndMediaPlayer.setAudioStreamType(streamtype);
    }

    /**
     * Each setDataSource overload maps to the back-end overload with the same parameters. Headers,
     * when given, are passed on as the same Map object.
     */
    @Override
    public void setDataSource(Context context, Uri uri) {
        mBackEndMediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(Context context, Uri uri,
                              Map<String, String> headers) {
        mBackEndMediaPlayer.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        mBackEndMediaPlayer.setDataSource(fd);
    }

    @Override
    public void setDataSource(String path) {
        mBackEndMediaPlayer.setDataSource(path);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mBackEndMediaPlayer.setDisplay(sh);
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
        mBackEndMediaPlayer.setKeepInBackground(keepInBackground);
    }

    @Override
    public void setLogEnabled(boolean enable) {

    }

    @Override
    public void setLooping(boolean looping) {
        mBackEndMediaPlayer.setLooping(looping);
    }

    /**
     * Each call creates a new wrapper, and the proxy keeps no reference to the caller's listener;
     * only the back end holds it. The percent value is forwarded unchanged.
     */
    @Override
    public void setOnBufferingUpdateListener(
            final OnBufferingUpdateListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnBufferingUpdateListener(new IExoPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(IExoPlayer mp, int percent) {
                            // TransformMediaPlayerProxy.this is needed because a bare this inside
                            // the anonymous class would refer to the wrapper, not the proxy.
                            listener.onBufferingUpdate(
                                    TransformMediaPlayerProxy.this, percent);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnBufferingUpdateListener(null);
        }
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnCompletionListener(new IExoPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(IExoPlayer mp) {
                            listener.onCompletion(TransformMediaPlayerProxy.this);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnCompletionListener(null);
        }
    }

    /**
     * The wrapper returns the caller's boolean to the back end unchanged, so the caller's listener
     * decides whether the error counts as handled. The what and extra codes pass through
     * unmodified.
     */
    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnErrorListener(new IExoPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(IExoPlayer mp, int what,
                                               int extra) {
                            return listener.onError(
                                    TransformMediaPlayerProxy.this, what, extra);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnErrorListener(null);
        }
    }

    /**
     * As with errors, the caller's return value goes back to the back end, and the what and extra
     * codes are passed on untouched.
     */
    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnInfoListener(new IExoPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(IExoPlayer mp, int what, int extra) {
                            return listener.onInfo(TransformMediaPlayerProxy.this,
                                    what, extra);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnInfoListener(null);
        }
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnPreparedListener(new IExoPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IExoPlayer mp) {
                            listener.onPrepared(TransformMediaPlayerProxy.this);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnPreparedListener(null);
        }
    }

    /**
     * The times value is the retry count supplied by the back end and is forwarded without change.
     * This proxy keeps no count of its own.
     */
    @Override
    public void setOnRetryPlayListener(final OnRetryPlayListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnRetryPlayListener(new IExoPlayer.OnRetryPlayListener() {
                        @Override
                        public void onRetryPlay(IExoPlayer mp, int times) {

                            listener.onRetryPlay(TransformMediaPlayerProxy.this,
                                    times);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnRetryPlayListener(null);
        }

    }

    @Override
    public void setOnSeekCompleteListener(
            final OnSeekCompleteListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnSeekCompleteListener(new IExoPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(IExoPlayer mp) {
                            listener.onSeekComplete(TransformMediaPlayerProxy.this);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnSeekCompleteListener(null);
        }
    }

    /**
     * Width, height, sarNum and sarDen from the back end are forwarded in the same order, with
     * this proxy as the player argument.
     */
    @Override
    public void setOnVideoSizeChangedListener(
            final OnVideoSizeChangedListener listener) {
        if (listener != null) {
            mBackEndMediaPlayer
                    .setOnVideoSizeChangedListener(new IExoPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(IExoPlayer mp, int width,
                                                       int height, int sarNum, int sarDen) {
                            listener.onVideoSizeChanged(
                                    TransformMediaPlayerProxy.this, width, height,
                                    sarNum, sarDen);
                        }
                    });
        } else {
            mBackEndMediaPlayer.setOnVideoSizeChangedListener(null);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mBackEndMediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    /**
     * setSurface and setDisplay both go straight to the back end. If both are used, which one
     * takes effect is decided there, not here.
     */
    @Override
    public void setSurface(Surface surface) {
        mBackEndMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mBackEndMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        mBackEndMediaPlayer.setWakeMode(context, mode);
    }

    /**
     * This proxy keeps no playback state of its own, so nothing here checks that prepareAsync was
     * called before start.
     */
    @Override
    public void start() {
        mBackEndMediaPlayer.start();
    }

    @Override
    public void stop() {
        mBackEndMediaPlayer.stop();
    }
}
