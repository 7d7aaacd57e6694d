/*
 * Wraps one SimpleExoPlayer at a time behind the IExoPlayer contract. Settings (source, headers,
 * surface, volume, speed, looping, renderers factory) live in fields, and every prepareAsync
 * copies them onto a freshly built player, so they can be set before or after it. mListener turns
 * ExoPlayer state changes into ijkplayer-style prepared, info, error, seek and size notifications.
 * A main-looper handler polls the buffered share while a player exists. start only has an effect
 * once prepareAsync has built a player, which is prepared with playback paused.
 */
package cntv.sdk.player.exo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.FileDescriptor;
import java.util.Map;

import cntv.sdk.player.http.OkHttpDataSourceFactory;
import cntv.sdk.player.tool.LogUtils;
import okhttp3.OkHttpClient;

/**
 * The ExoPlayer kernel in the shape of IExoPlayer: a SimpleExoPlayer that loads HLS or progressive
 * streams through OkHttp and reports its events with the ijkplayer codes (701/702 buffering,
 * 3 first video frame, 10002 audio started) through AbstractExoPlayer's listeners.
 */
public class ExoMediaPlayer extends AbstractExoPlayer {
    private static final String TAG = "ExoMediaPlayer";
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_AUDIO_RENDERING_START = 10002;
    /**
     * Every error is reported with what = MEDIA_ERROR_UNKNOWN; MEDIA_ERROR_IO is the extra for
     * source errors that carry no HTTP status.
     */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_IO = -1004;

    private final Context mAppContext;
    private final OkHttpClient mHttpClient;
    private RenderersFactory mRenderersFactory;
    private SimpleExoPlayer mPlayer;
    private String mDataSource;
    private Map<String, String> mHeaders;
    /**
     * setSurface and setDisplay each clear the other field, so at most one of these is non-null
     * when prepareAsync attaches it.
     */
    private Surface mSurface;
    private SurfaceHolder mSurfaceHolder;
    private float mVolume = 1f;
    private float mSpeed = 1f;
    private boolean mLooping;
    /**
     * mPrepared tells the first READY (prepared) apart from later ones (buffering ended);
     * mBuffering pairs each 701 with one 702; mAudioStarted limits 10002 to once per prepare.
     * prepareAsync resets all three.
     */
    private boolean mPrepared;
    private boolean mBuffering;
    private boolean mAudioStarted;
    /**
     * These hold the last size from onVideoSizeChanged; reset sets both to 0, but prepareAsync
     * does not.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private String mErrorMessage = "";
    /**
     * The handler is bound to the main looper, so the polling runnable runs on the main thread
     * whatever thread called prepareAsync.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * ExoPlayer does not push the buffered share, so it is read once a second while a stream is
     * loaded and reported like ijkplayer's buffering updates.
     */
    private final Runnable mBufferingUpdate = new Runnable() {
        @Override
        public void run() {
            // The runnable stops rescheduling itself once mPlayer is null, and releasePlayer also
            // removes any pending post.
            if (mPlayer != null) {
                notifyOnBufferingUpdate(mPlayer.getBufferedPercentage());
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public ExoMediaPlayer(Context context, OkHttpClient httpClient) {
        mAppContext = context.getApplicationContext();
        mHttpClient = httpClient;
        mRenderersFactory = new DefaultRenderersFactory(mAppContext);
    }

    /**
     * Takes effect for the next prepareAsync (the Wanos audio renderers, for example).
     */
    public void setRenderersFactory(RenderersFactory renderersFactory) {
        mRenderersFactory = renderersFactory;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // The speed is stored as well, since prepareAsync rebuilds the player.
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    private final Player.Listener mListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // A typical sequence: preparing gives BUFFERING, which is ignored because mPrepared is
            // false, then READY, which is reported as prepared. A later stall gives BUFFERING,
            // sent as 701, and READY, sent as 702.
            switch (state) {
                case Player.STATE_BUFFERING:
                    if (mPrepared && !mBuffering) {
                        mBuffering = true;
                        notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0);
                    }
                    break;
                case Player.STATE_READY:
                    if (!mPrepared) {
                        mPrepared = true;
                        notifyOnPrepared();
                    } else if (mBuffering) {
                        mBuffering = false;
                        notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
                    }
                    break;
                case Player.STATE_ENDED:
                    // With looping on (REPEAT_MODE_ONE), ExoPlayer restarts instead of ending, so
                    // completion is reported only when looping is off.
                    notifyOnCompletion();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // This fires on the first change to playing after a prepare; pausing and resuming do
            // not repeat it.
            if (isPlaying && !mAudioStarted) {
                mAudioStarted = true;
                notifyOnInfo(MEDIA_INFO_AUDIO_RENDERING_START, 0);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // String.valueOf turns a null message into the text "null". For source errors the
            // message is replaced by the source exception's text; a 404 makes extra -875574520,
            // any other source failure without a status makes it -1004, and errors of other types
            // keep extra 1.
            mErrorMessage = String.valueOf(error.getMessage());
            int extra = MEDIA_ERROR_UNKNOWN;
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                mErrorMessage = String.valueOf(error.getSourceException());
                extra = error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException
                        ? httpErrorCode(((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode)
                        : MEDIA_ERROR_IO;
            }
            LogUtils.e(TAG, "onPlayerError: " + mErrorMessage);
            notifyOnError(MEDIA_ERROR_UNKNOWN, extra);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only jumps caused by a seek count; automatic transitions, such as a loop restarting,
            // report nothing.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                notifyOnSeekComplete();
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            mVideoWidth = videoSize.width;
            mVideoHeight = videoSize.height;
            // The sample aspect ratio is reported as 1/1, matching getVideoSarNum and
            // getVideoSarDen.
            notifyOnVideoSizeChanged(videoSize.width, videoSize.height, 1, 1);
        }

        @Override
        public void onRenderedFirstFrame() {
            notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    };

    /**
     * The HTTP status in the error codes the SDK's error table reads (ffmpeg's AVERROR_HTTP_*).
     */
    static int httpErrorCode(int responseCode) {
        // Worked values: 403 gives -858797304 and 503 gives -1482175992; 302 or 410 gives
        // -1482175736, since every unlisted status below 500 shares the last code.
        switch (responseCode) {
            case 400:
                return -808465656;
            case 401:
                return -825242872;
            case 403:
                return -858797304;
            case 404:
                return -875574520;
            default:
                return responseCode >= 500 ? -1482175992 : -1482175736;
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Util.getUserAgent builds the agent from the name "CNPlayer" and the app's version.
        // Requests go through mHttpClient, so under ExoKernel they pass its header interceptor.
        OkHttpDataSourceFactory httpFactory = new OkHttpDataSourceFactory(mHttpClient, Util.getUserAgent(mAppContext, "CNPlayer"));
        if (mHeaders != null) {
            // Headers given to setDataSource go on every request of the stream, playlists and
            // segments alike.
            httpFactory.setDefaultRequestProperties(mHeaders);
        }
        // DefaultDataSourceFactory hands network URIs to the OkHttp factory and reads local file,
        // asset and content URIs itself.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mAppContext, httpFactory);
        MediaItem item = MediaItem.fromUri(uri);
        // The type is inferred from the URI: a path ending in .m3u8 plays as HLS, and anything
        // else, such as .mp4 or .flv, as progressive.
        if (Util.inferContentType(uri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
    }

    @Override
    public void prepareAsync() {
        // Each prepare starts from a new player, so the current renderers factory and every stored
        // setting are applied afresh, while the state flags and the error text are cleared for the
        // new stream.
        releasePlayer();
        mPrepared = false;
        mBuffering = false;
        mAudioStarted = false;
        mErrorMessage = "";
        mPlayer = new SimpleExoPlayer.Builder(mAppContext, mRenderersFactory).build();
        mPlayer.addListener(mListener);
        if (mSurface != null) {
            mPlayer.setVideoSurface(mSurface);
        } else if (mSurfaceHolder != null) {
            mPlayer.setVideoSurfaceHolder(mSurfaceHolder);
        }
        mPlayer.setVolume(mVolume);
        mPlayer.setPlaybackParameters(new PlaybackParameters(mSpeed));
        mPlayer.setRepeatMode(mLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // Playback stays paused after preparing until start sets playWhenReady.
        mPlayer.setPlayWhenReady(false);
        // A data source must have been set beforehand.
        mPlayer.setMediaSource(buildMediaSource(Uri.parse(mDataSource)));
        mPlayer.prepare();
        // The first buffering report comes one second after prepare, then one each second.
        mHandler.postDelayed(mBufferingUpdate, 1000);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mBufferingUpdate);
        if (mPlayer != null) {
            mPlayer.removeListener(mListener);
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public int getAudioSessionId() {
        return mPlayer == null ? 0 : mPlayer.getAudioSessionId();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public long getDuration() {
        // C.TIME_UNSET means the duration is not known, as before the media is read or for a live
        // stream; it is reported as 0.
        if (mPlayer == null || mPlayer.getDuration() == C.TIME_UNSET) {
            return 0;
        }
        return mPlayer.getDuration();
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public boolean isLooping() {
        return mLooping;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer == null) {
            return false;
        }
        int state = mPlayer.getPlaybackState();
        // Counts as playing while playback is wanted and the player is ready or stalled; paused,
        // idle and ended give false. For example, buffering after start gives true, and ready
        // after pause gives false.
        return mPlayer.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void release() {
        // Unlike reset, this also calls resetListeners; settings such as the surface and volume
        // stay in their fields.
        releasePlayer();
        resetListeners();
    }

    @Override
    public void reset() {
        // The surface, volume, speed, looping and renderers factory survive reset; only the
        // source, headers and video size are cleared.
        releasePlayer();
        mDataSource = null;
        mHeaders = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public void seekTo(long msec) {
        if (mPlayer != null) {
            // The call is ignored before prepareAsync; seek completion comes later through
            // onPositionDiscontinuity.
            mPlayer.seekTo(msec);
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        mDataSource = uri.toString();
        // A null map means the next prepare sends no extra headers.
        mHeaders = headers;
    }

    /**
     * ExoPlayer reads from URIs only.
     */
    @Override
    public void setDataSource(FileDescriptor fd) {
        throw new UnsupportedOperationException("no support for FileDescriptor");
    }

    @Override
    public void setDataSource(String path) {
        mDataSource = path;
        mHeaders = null;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
        mSurface = null;
        if (mPlayer != null) {
            mPlayer.setVideoSurfaceHolder(sh);
        }
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) {
            mPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        mSurfaceHolder = null;
        if (mPlayer != null) {
            mPlayer.setVideoSurface(surface);
        }
    }

    /**
     * ExoPlayer has one volume; the two channels are averaged.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // For example, left 1.0 and right 0.0 give 0.5; the value is also kept for the next
        // prepare.
        mVolume = (leftVolume + rightVolume) / 2;
        if (mPlayer != null) {
            mPlayer.setVolume(mVolume);
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            // Stops the current player without releasing it; the next prepareAsync replaces it.
            mPlayer.stop();
        }
    }
}
