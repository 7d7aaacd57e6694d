/*
 * Adapts an ExoMediaPlayer to the IBaseMediaPlayer kernel contract. create builds the OkHttp
 * client and the two-slot address array together, so the interceptor writes and getSipCip reads
 * the same array. The constructor then wires every IOwnMediaPlayer callback to the owner's
 * listener. The DRM agent and the Wanos flag belong to each kernel: checkDrm replaces the agent,
 * release drops it before the proxy releases, and setWanosEnable must come before setWanosType for
 * an effect to be chosen.
 */
package cntv.sdk.player.exo;

import android.content.Context;

import com.example.wanos.wanosaudioeffect.WanosAudioEx;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.WanosRenderersFactory;

import cntv.sdk.player.base.IBaseMediaPlayer;
import cntv.sdk.player.base.KernelType;
import cntv.sdk.player.base.PlayerEventListener;
import cntv.sdk.player.code.DRMAgentCheckListener;
import cntv.sdk.player.code.ExoDRMAgent;
import cntv.sdk.player.code.IOwnMediaPlayer;
import cntv.sdk.player.code.TransformMediaPlayerProxy;
import cntv.sdk.player.tool.LogUtils;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The EXO kernel that MediaPlayer drives: an ExoMediaPlayer seen through TransformMediaPlayerProxy,
 * whose events go on to the PlayerEventListener, with the DRM check of ExoDRMAgent, the Wanos
 * audio renderers and the CDN server/client addresses (cdnsip/cdncip headers) of the stream.
 */
public class ExoKernel extends TransformMediaPlayerProxy implements IBaseMediaPlayer {
    private static final String TAG = "ExoKernel";
    /**
     * Every kernel's client is derived from this one through newBuilder, so all of them share its
     * connection pool and dispatcher while each adds its own interceptor.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final Context mContext;
    private final PlayerEventListener mEventListener;
    private final ExoMediaPlayer mExoPlayer;
    /**
     * Index 0 is the CDN server address (cdnsip) and index 1 the client address (cdncip); both
     * start as "0".
     */
    private final String[] mSipCip;
    private ExoDRMAgent mDrmAgent;
    private boolean mWanosRender;

    /**
     * The stream is loaded through a client that keeps the cdnsip/cdncip headers of the last
     * answer that carried them.
     */
    public static ExoKernel create(Context context, PlayerEventListener listener) {
        final String[] sipCip = {"0", "0"};
        // A network interceptor sees each response that crossed the network, redirects included,
        // so it catches the headers of the node that served each playlist or segment.
        OkHttpClient client = BASE_CLIENT.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            String sip = response.header("cdnsip");
            String cip = response.header("cdncip");
            // The two headers are handled separately: a response carrying only cdnsip updates slot
            // 0 and leaves slot 1 as it was.
            if (sip != null) {
                sipCip[0] = sip;
            }
            if (cip != null) {
                sipCip[1] = cip;
            }
            return response;
        }).build();
        return new ExoKernel(context, new ExoMediaPlayer(context, client), sipCip, listener);
    }

    private ExoKernel(Context context, ExoMediaPlayer player, String[] sipCip, final PlayerEventListener listener) {
        super(player);
        // Only the application context is held; setWanosEnable builds renderers factories from it.
        mContext = context.getApplicationContext();
        mExoPlayer = player;
        mSipCip = sipCip;
        mEventListener = listener;
        // Each ijkplayer-style callback becomes the matching PlayerEventListener call without the
        // player argument; onPrepared passes whatever width and height mp reports at that moment.
        setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IOwnMediaPlayer mp) {
                listener.onPrepared(mp.getVideoWidth(), mp.getVideoHeight());
            }
        });
        setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IOwnMediaPlayer mp, int percent) {
                listener.onBufferingUpdate(percent);
            }
        });
        setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(IOwnMediaPlayer mp) {
                listener.onCompletion();
            }
        });
        setOnSeekCompleteListener(new OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IOwnMediaPlayer mp) {
                listener.onSeekComplete();
            }
        });
        setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IOwnMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                listener.onVideoSizeChanged(width, height, sarNum, sarDen);
            }
        });
        setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(IOwnMediaPlayer mp, int what, int extra) {
                listener.onError(what, extra);
                return true;
            }
        });
        setOnInfoListener(new OnInfoListener() {
            @Override
            public boolean onInfo(IOwnMediaPlayer mp, int what, int extra) {
                listener.onInfo(what, extra);
                return true;
            }
        });
        setOnRetryPlayListener(new OnRetryPlayListener() {
            @Override
            public void onRetryPlay(IOwnMediaPlayer mp, int times) {
                listener.onRetryPlay(times);
            }
        });
    }

    @Override
    public String FullServerInfo() {
        // The server-info text is the KOO kernel's; EXO reports the CDN through getSipCip.
        return "";
    }

    @Override
    public void checkDrm(String contentId, String url, boolean isLocal) {
        // An earlier agent is released before it is replaced, so the kernel holds one agent at a
        // time.
        if (mDrmAgent != null) {
            mDrmAgent.release();
        }
        mDrmAgent = new ExoDRMAgent();
        mDrmAgent.setMDRMAgentCheckListener(new DRMAgentCheckListener() {
            @Override
            public void onDrmAgentCheckSuccess(int state) {
                mEventListener.onDrmAgentCheckSuccess(state);
            }

            @Override
            public void onDrmAgentCheckFail(int grade, int error) {
                mEventListener.onDrmAgentCheckFail(grade, error);
            }
        });
        mDrmAgent.check(contentId, url, isLocal);
    }

    @Override
    public long getBitRate() {
        // This kernel tracks no bit rate, so callers always see 0.
        return 0;
    }

    @Override
    public String getErrorMessage() {
        return mExoPlayer.getErrorMessage();
    }

    @Override
    public KernelType getKernelType() {
        return KernelType.EXO_KENEL;
    }

    @Override
    public String getPlayerVersion() {
        return ExoPlayerLibraryInfo.VERSION;
    }

    @Override
    public String[] getSipCip() {
        // A copy is returned, so later header updates do not change an array a caller already
        // holds, and the caller cannot write into the kernel's slots.
        return new String[]{mSipCip[0], mSipCip[1]};
    }

    /**
     * Tencent XP2P is not part of this kernel: URLs play as they are.
     */
    @Override
    public String p2pUrl(String url, boolean isHls) {
        return url;
    }

    @Override
    public void xp2pResume() {
    }

    @Override
    public void release() {
        // The agent is released and the field cleared first, so a later release or checkDrm does
        // not release it a second time.
        if (mDrmAgent != null) {
            mDrmAgent.release();
            mDrmAgent = null;
        }
        super.release();
    }

    @Override
    public void setSpeed(float speed, int pitch) {
        // pitch is not used; ExoMediaPlayer keeps the speed and applies it again on the next
        // prepare.
        mExoPlayer.setSpeed(speed);
    }

    /**
     * Wanos rendering swaps in the Wanos audio renderers and processor for the next prepare.
     */
    @Override
    public void setWanosEnable(boolean wanosStream, boolean wanosRender) {
        // wanosStream is not used. The flag is kept for setWanosType, and the new factory only
        // reaches playback when prepareAsync builds a new player.
        mWanosRender = wanosRender;
        if (wanosRender) {
            mExoPlayer.setRenderersFactory(new WanosRenderersFactory(mContext));
        } else {
            mExoPlayer.setRenderersFactory(new DefaultRenderersFactory(mContext));
        }
    }

    /**
     * Selects the Wanos effect when Wanos rendering is on. Its native library (wanosAudioLib) may
     * be missing, and then the effect is left as it is.
     */
    @Override
    public void setWanosType(int type) {
        // The call is ignored unless the last setWanosEnable turned Wanos rendering on.
        if (!mWanosRender) {
            return;
        }
        try {
            WanosAudioEx.getInstance().setSelectEffectIndex(type);
        } catch (LinkageError e) {
            LogUtils.e(TAG, "wanosAudioLib: " + e);
        }
    }
}
