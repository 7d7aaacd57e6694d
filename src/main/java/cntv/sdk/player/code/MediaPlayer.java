/*
 * Wraps one kernel player, built by a factory from the CNPlayer singleton, in a state machine that
 * tracks the state the player has reached and the state the caller wants. It also forwards the
 * kernel's callbacks to an OnMediaPlayerListeners instance. setVideoPath stores the path and a
 * pending seek, then openVideo releases any old player, creates a new one, sets its data source,
 * and either starts a DRM check or calls prepareAsync. onPrepared applies the pending seek and
 * calls start when the wanted state is playing. start, pause and seekTo reach the player only in a
 * playback state; otherwise they record intent for onPrepared. suspend drops the player but keeps
 * the path and both states so resume can reopen it, and the listeners must be set before any path
 * is opened.
 */
package cntv.sdk.player.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cntv.sdk.player.Info.log.LogManager;
import cntv.sdk.player.base.IBaseMediaPlayer;
import cntv.sdk.player.base.IPlayerFactory;
import cntv.sdk.player.base.KernelType;
import cntv.sdk.player.base.PlayerEventListener;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tv.danmaku.ijk.media.extend.widget.IRenderView;
import tv.danmaku.ijk.media.extend.widget.TextureRenderView;

/**
 * Implements both the public player API and the kernel's event listener; createPlayer hands this
 * object to the factory, so every kernel callback lands in the on* methods below.
 */
abstract class MediaPlayer implements ICNMediaPlayer, PlayerEventListener {
    private final String TAG = "MediaPlayer";

    /**
     * Both Wanos flags are passed to each new kernel player in createPlayer, so changes affect
     * only players created afterwards.
     */
    private boolean isWanosStream = false;
    private boolean enableWanosRender = false;

    /**
     * isInPlaybackState accepts only PREPARED, PLAYING and PAUSED, while position queries also
     * accept ERROR and PLAYBACK_COMPLETED.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * mCurrentState follows what the kernel player has reached; mTargetState holds what the caller
     * last asked for, so a start or pause issued during preparation is honoured in onPrepared.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;

    private final Context mAppContext;
    private final ViewGroup mViewGroup;

    /**
     * A null path makes openVideo return early; only playerReset clears it, so it survives release
     * and suspend for resume to reopen.
     */
    String mPath;
    /**
     * Null whenever no kernel player exists: set by createPlayer and nulled by both release paths.
     */
    protected IBaseMediaPlayer mMediaPlayer = null;
    private OnMediaPlayerListeners mListeners;

    private DRMAgentCheckListener mDrmAgentCheckListener = null;
    private int mAspectRatio = 0;
    private boolean mEnableRenderView = true;
    /**
     * Pending seek in milliseconds applied in onPrepared; seekToAndStart sets it to 0 after an
     * immediate seek and to the requested position otherwise.
     */
    long mSeekWhenPrepared;
    /**
     * Filled with source_req_url by initAgentServerSipCip, cleared on every release and reset, and
     * returned as the same live map by getExtra.
     */
    Map<String, String> extraMap = new HashMap<>();
    private boolean isDrm = true; // 默认使用 DRM 播放。不使用 DRM 播放需要手动调用 setDrm() 方法

    /**
     * Used for the DRM check only when isLocal is set; remote URLs supply the id through their
     * contentid query parameter instead.
     */
    private String contentId = "";
    /**
     * Set at each open and never cleared, so getDataSource keeps reporting the last opened URL
     * after a stop.
     */
    private String mUrl;
    private boolean isLocal = false;
    /**
     * Set by suspend and cleared by resume; while set, onPrepared discards the callback.
     */
    private boolean isSuspend = false;
    private boolean mBuffering;

    /**
     * Last forwarded buffer percentage; openVideoCreate resets it to 0 for each new player and
     * onBufferingUpdate forwards only changes.
     */
    private int mCurrentBufferPercentage;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * Video geometry outlives player re-creation so addDisPlay can replay it onto a new render
     * view; 0 in a width, height or SAR term means unknown and is not applied.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoSarNum;
    private int mVideoSarDen;
    private int mVideoRotationDegree;
    private IRenderView mRenderView;

    /**
     * Frame captured when pause stops a playing player; start hands it to the listeners once and
     * then recycles it.
     */
    private Bitmap mFullPauseBitmap;

    //====状态标记
    protected boolean mKernelType = false; // 播放器内核类型

    protected boolean isAudio = false; // 是否是纯音频
    /**
     * Last address pair where at least one value is not "0"; getSipCip falls back to it when a
     * fresh read gives only "0"s, and release resets it to null.
     */
    private String[] mSipCip;
    protected float mSpeed = 1; // 播放倍速，默认是1
    /**
     * Refreshed from the listeners at every setVideoPath.
     */
    private long mBeginPosition;
    private boolean isTencentP2P = false;
    private boolean isSeeking = false;

    /**
     * Only the application context is stored; the passed context is used just for the log line.
     */
    public MediaPlayer(Context context, ViewGroup parent) {
        LogUtils.i(TAG, context.toString());
        this.mAppContext = context.getApplicationContext();
        this.mViewGroup = parent;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    /**
     * Replaces the render view: any existing view is removed from the parent and released, then,
     * when rendering is enabled, a new TextureRenderView is added at index 0, behind the other
     * children, centred at wrap-content size. The stored scale type, size, sample aspect ratio and
     * rotation are then replayed onto it. With rendering disabled no render view remains.
     */
    private void addDisPlay() {
        if (mRenderView != null) {
            mViewGroup.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = null;

        if (!mEnableRenderView) {
            return;
        }

        TextureRenderView renderUIView = new TextureRenderView(mAppContext);
        mRenderView = renderUIView;
        renderUIView.attachToPlayer(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        View renderUIView1 = mRenderView.getView();

        mViewGroup.addView(renderUIView1, 0, lp);
        mRenderView.setScaleType(mAspectRatio);
        // Size and SAR stay unapplied while still 0, as they are before the first onPrepared or
        // onVideoSizeChanged.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
        }
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }
        mRenderView.setVideoRotation(mVideoRotationDegree);
    }

    /**
     * For the Koo kernel, parses the text from FullServerInfo. When that text contains 2002 or
     * 1004, the request URL is taken from the Location line and cdnsip and cdncip are not read.
     * Otherwise the URL comes from the GET line or the first URL in the text, and cdnsip and
     * cdncip are read. Returns a two-element array, null when there is no player or parsing
     * throws, and for the EXO kernel the player's own pair.
     */
    private String[] initAgentServerSipCip() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.getKernelType() == KernelType.KOO_KENEL) {
                try {
                    extraMap.clear();
                    String sipCip[] = new String[2];
                    String sip = "0", cip = "0";
                    String header = mMediaPlayer.FullServerInfo();
                    LogUtils.i("BigdataHeader", "========> initAgentServerSipCip header: " + header);
                    if (header != null && !header.isEmpty()) {
                        boolean flag_p2p = false;
                        if (header.contains("2002") || header.contains("1004")) {
                            flag_p2p = true;
                        }

                        if (flag_p2p) {
                            if (header.contains("Location:")) {
                                // The offset 10 skips "Location: "; the value runs to the next
                                // newline, or else stops one character before the end of the text.
                                int startLocationIndex = header.indexOf("Location: ") + 10;
                                String subLocationStr = header.substring(startLocationIndex, header.length() - 1);
                                int endLocationIndex = subLocationStr.indexOf("\n");
                                if (endLocationIndex != -1) {
                                    subLocationStr = header.substring(startLocationIndex,
                                                                     startLocationIndex + endLocationIndex);
                                }
                                if (subLocationStr != null && !subLocationStr.isEmpty()) {
                                    extraMap.put("source_req_url", subLocationStr);
                                }
                            }
                        } else {
                            if (header.contains("GET")) {
                                // The offset 4 skips "GET "; the rest of the request line up to
                                // the newline is kept, so "GET /a/b HTTP/1.1\n" yields "/a/b
                                // HTTP/1.1".
                                int startGetIndex = header.indexOf("GET ") + 4;
                                String subGetStr = header.substring(startGetIndex, header.length() - 1);
                                int endGetIndex = subGetStr.indexOf("\n");
                                if (endGetIndex != -1) {
                                    subGetStr = header.substring(startGetIndex, startGetIndex + endGetIndex);
                                }
                                if (subGetStr != null && !subGetStr.isEmpty()) {
                                    extraMap.put("source_req_url", subGetStr);
                                }
                            } else {
                                if (header.contains("http")) {
                                    extraMap.put("source_req_url", StringUtils.getUrlFromString(header));
                                }
                            }
                        }

                        if (header.contains("cdnsip:") && !flag_p2p) {
                            int startIndex = header.indexOf("cdnsip: ") + 8;
                            String subStr = header.substring(startIndex, header.length() - 1);

                            int endIndex = subStr.indexOf("\n");
                            if (endIndex != -1) {
                                subStr = header.substring(startIndex, startIndex + endIndex);
                            }

                            if (!subStr.equals("0")) {
                                sipCip[0] = subStr;
                            }
                            sip = subStr;
                            LogUtils.i("Bigdata", "initAgentServer Sip=" + subStr);
                        }
                        if (header.contains("cdncip:") && !flag_p2p) {
                            int startIndex = header.indexOf("cdncip: ") + 8;
                            String subStr = header.substring(startIndex, header.length() - 1);
                            int endIndex = subStr.indexOf("\n");
                            if (endIndex != -1) {
                                subStr = header.substring(startIndex, startIndex + endIndex);
                            }
                            if (!subStr.equals("0")) {
                                sipCip[1] = subStr;
                            }
                            cip = subStr;
                            LogUtils.i("Bigdata", "initAgentServer Cip=" + subStr);
                        }
                    }
                    // Both slots come from sip and cip, so an absent key, or one whose value is
                    // "0", leaves "0" in its slot.
                    sipCip[0] = sip;
                    sipCip[1] = cip;
                    return sipCip;
                } catch (Exception e) {
                    LogUtils.e("Error", e.toString());
                }
            } else if (mMediaPlayer.getKernelType() == KernelType.EXO_KENEL) {
                return mMediaPlayer.getSipCip();
            }
        }
        return null;
    }

    private boolean isPauseState() {
        return (mCurrentState == STATE_PAUSED) || (mCurrentState == STATE_PREPARED);
    }

    /**
     * Aborts when the listeners report an invalid stamp or no path is set; otherwise tells the
     * listeners the path, drops the current player and opens a fresh one.
     */
    private void openVideo() {
        if (mListeners.invalidStamp()) {
            return;
        }
        if (mPath == null) {
            LogUtils.i(TAG, "尚未准备播放（Path == Null），稍后将重试。");
            return;
        }
        LogManager.addLogMediaplayer(307, "openVideo");

        if (mListeners != null) {
            mListeners.onVideoPath(mPath);
        }
        // release(false) returns the current state to IDLE but keeps mTargetState, so a pending
        // start survives the reopen and is carried out in onPrepared.
        release(false);
        Uri uri = Uri.parse(mPath);
        this.openVideoCreate(uri, isDrm);
    }

    /**
     * Creates the kernel player and sets its data source. With mKernelType true and a referer
     * configured, the URI goes in with referer and Origin headers; otherwise the plain URL string
     * is used. Setup exceptions move both states to ERROR and report through onError with what 1
     * and extra 0, 1 or 2 for I/O, argument and state errors.
     */
    private void openVideoCreate(Uri uri, boolean isDrm) {
        LogManager.addLogMediaplayer(308, "openVideoCreate");
        LogUtils.i(TAG, "openVideoCreate");
        try {
            LogManager.addLogMediaplayer(303, "createPlayer");
            createPlayer(uri.toString());
            mCurrentBufferPercentage = 0;

            mUrl = uri.toString();
            if (mKernelType) {
                CNPlayer cnPlayer = CNPlayer.INSTANCE;
                if (!TextUtils.isEmpty(cnPlayer.getUrlData().getRefererUrl())) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("referer", cnPlayer.getUrlData().getRefererUrl());
                    headers.put("Origin", cnPlayer.getUrlData().getOriginUrl());
                    mMediaPlayer.setDataSource(mAppContext, uri, headers);
                } else {
                    mMediaPlayer.setDataSource(mUrl);
                }
            } else {
                mMediaPlayer.setDataSource(mUrl);
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mListeners.onCreated();

            // The DRM check runs only when the listeners enable it, DRM is on and the URL contains
            // contentid; its outcome arrives in onDrmAgentCheckSuccess or onDrmAgentCheckFail, and
            // the state is not moved to PREPARING here.
            if (mListeners.isDrmAgentCheck() && isDrm && (mUrl.contains("contentid"))) {
                String contentId = "";
                if (isLocal) {
                    contentId = this.contentId;
                } else {
                    // For a query such as ?contentid=abc&k=1 the id passed on is abc.
                    contentId = uri.getQueryParameter("contentid");
                }
                mMediaPlayer.checkDrm(contentId, mUrl, isLocal);
            } else {
                LogUtils.i(TAG, "MediaPlayer -> preparAsync()");
                if (mMediaPlayer != null) {
                    // PREPARING keeps position, duration, start and seek calls away from the
                    // player until onPrepared.
                    mCurrentState = STATE_PREPARING;
                    mMediaPlayer.prepareAsync();
                }
            }
        } catch (IOException ex) {
            LogUtils.w(TAG, "Unable to open content: " + uri, ex);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            onError(1, 0);
            return;
        } catch (IllegalArgumentException ex) {
            LogUtils.w(TAG, "Unable to open content: " + uri, ex);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            onError(1, 1);
            return;
        } catch (IllegalStateException ex) {
            LogUtils.w(TAG, "Unable to open content: " + uri, ex);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            onError(1, 2);
            return;
        }
    }

    /**
     * Full stop: besides releasing the player, it forgets the path and removes the render view, so
     * a later resume finds no path and openVideo returns early until setVideoPath is called again.
     * The states are reset to IDLE and audio focus abandoned only when a player existed.
     */
    private void playerReset() {
        LogManager.addLogMediaplayer(317, "playerReset");
        mBuffering = false;
        mPath = null;
        mSipCip = null;
        extraMap.clear();
        if (mRenderView != null) {
            removeRenderView(mRenderView, true);
            mRenderView = null;
        }
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                mListeners.onDestroy();
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
                AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.abandonAudioFocus(null);
                }
            }
        } catch (IllegalStateException e) {
            LogUtils.i(TAG, "playerReset e " + e);
        }
    }

    private void release(boolean clearTargetState) {
        release(clearTargetState, true);
    }

    /**
     * Tears down the kernel player and clears buffering and address data. The two flags choose
     * which states go back to IDLE, so suspend can keep both for resume. Audio focus is abandoned
     * and onDestroy called only when a player existed; exceptions are logged and swallowed.
     */
    private void release(boolean clearTargetState, boolean clearCurrentState) {
        if (clearCurrentState) {
            LogUtils.i(TAG, "------->> release()");
        }
        LogManager.addLogMediaplayer(309, "release");
        mBuffering = false;
        mSipCip = null;
        extraMap.clear();
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
                mListeners.onDestroy();
                if (clearCurrentState) {
                    mCurrentState = STATE_IDLE;
                }
                if (clearTargetState) {
                    mTargetState = STATE_IDLE;
                }
                AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.abandonAudioFocus(null);
                }
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "release exception:" + e);
        }
    }

    private void removeRenderView(IRenderView view, boolean clearSurfaceHolder) {
        mViewGroup.removeView(mRenderView.getView());
        //释放旧的的view
        mRenderView.release();
        mRenderView = null;
    }

    private void setRenderView() {
        addDisPlay();
    }

    /**
     * Picks the EXO factory when mKernelType is true and the Koo factory otherwise; a null factory
     * throws PlayerCreatException. The new player gets this object as its listener plus the
     * current Wanos flags, and replaces mMediaPlayer without releasing the old one, so openVideo
     * releases first.
     */
    public void createPlayer(String path) {
        IPlayerFactory factory;
        if (mKernelType) {
            factory = CNPlayer.INSTANCE.getExoFactory();
        } else {
            factory = CNPlayer.INSTANCE.getKooFactory();
        }
        if (factory == null) {
            throw new PlayerCreatException(
                    "PlayerFactory type error or Player is not initialization  mKernelType: " + mKernelType);
        }

        IBaseMediaPlayer player = factory.creatPlayer(mAppContext, isDrm, path, this);
        player.setWanosEnable(isWanosStream, enableWanosRender);
        mMediaPlayer = player;
    }

    @Override
    public long getBeginPosition() {
        return mBeginPosition;
    }

    /**
     * Only the Koo kernel reports a bit rate; EXO or no player gives 0.
     */
    @Override
    public long getBitRate() {
        if (mMediaPlayer == null) {
            return 0;
        }
        if (mMediaPlayer.getKernelType() == KernelType.KOO_KENEL) {
            return (mMediaPlayer.getBitRate());
        } else {
            return 0;
        }
    }

    /**
     * Frame grabs work only through a TextureRenderView, so with rendering disabled or no view
     * these methods return null.
     */
    @Override
    public Bitmap getBitmap() {
        if (mRenderView != null && mRenderView.getView() instanceof TextureRenderView) {
            TextureRenderView mTextureView = (TextureRenderView) mRenderView.getView();
            return mTextureView.getBitmap();
        }
        return null;
    }

    @Override
    public Bitmap getBitmap(int width, int height) {
        if (mRenderView != null && mRenderView.getView() instanceof TextureRenderView) {
            TextureRenderView mTextureView = (TextureRenderView) mRenderView.getView();
            return mTextureView.getBitmap(width, height);
        }
        return null;
    }

    @Override
    public Bitmap getBitmap(Bitmap bitmap) {
        if (mRenderView != null && mRenderView.getView() instanceof TextureRenderView) {
            TextureRenderView mTextureView = (TextureRenderView) mRenderView.getView();
            return mTextureView.getBitmap(bitmap);
        }
        return null;
    }

    /**
     * Reports the last forwarded percentage while a player exists, 0 when there is none.
     */
    @Override
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * Allowed in any state past PREPARING, including ERROR and PLAYBACK_COMPLETED.
     */
    @Override
    public long getCurrentPosition() {
        if (isInGetCurrentPositionState() && (mMediaPlayer != null)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public String getDataSource() {
        return mUrl == null ? "" : mUrl;
    }

    /**
     * Read only in PREPARED, PLAYING or PAUSED; any other state gives 0.
     */
    @Override
    public long getDuration() {
        if (isInPlaybackState() && mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Returns the live map, not a copy; release clears it and getSipCip refills it.
     */
    @Override
    public Map<String, String> getExtra() {
        return extraMap;
    }

    @Override
    public IBaseMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Reflects the mKernelType setting, not the kernel of the current player.
     */
    @Override
    public String getPlayerType() {
        return mKernelType ? "EXO" : "IJK";
    }

    @Override
    public String getPlayerVersion() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getPlayerVersion();
        } else {
            return "";
        }
    }

    @Override
    public String[] getSipCip() {
        String[] sipCip = initAgentServerSipCip();
        if ((sipCip != null) && (sipCip.length >= 2)) {
            if (!sipCip[0].equals("0") || !sipCip[1].equals("0")) {
                mSipCip = sipCip;
            }
        }
        return mSipCip;
    }

    public boolean isBuffering() {
        return isInPlaybackState() && mBuffering;
    }

    protected boolean isInGetCurrentPositionState() {
        if ((mMediaPlayer != null) && (mCurrentState != STATE_IDLE) && (mCurrentState != STATE_PREPARING)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isInPlaybackState() {
        return isInPlaybackState(false);
    }

    /**
     * force skips the player null check, letting suspend and resume judge the kept state after the
     * player has been released.
     */
    protected boolean isInPlaybackState(boolean force) {
        if (force || (mMediaPlayer != null)) {
            if ((mCurrentState != STATE_PLAYBACK_COMPLETED) && (mCurrentState != STATE_ERROR)
                    && (mCurrentState != STATE_IDLE) && (mCurrentState != STATE_PREPARING)) {
                return true;
            }
        }
        return false;
    }

    /**
     * isInPlaybackState guarantees a player exists before it is asked whether it is playing.
     */
    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public void justStopPlayer() {
        LogManager.addLogMediaplayer(315, "justStopPlayer");
        LogUtils.i(TAG, "--->> " + "justStopPlayer()");
        playerReset();

        LogUtils.i(TAG, "<<--- " + "justStopPlayer()");
    }

    /**
     * Forwards only changes, and 100 also signals completion; the sequence 40, 100, 100 gives
     * updates for 40 and 100 and a single completion.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        if (mCurrentBufferPercentage != percent) {
            mCurrentBufferPercentage = percent;
            mListeners.onBufferingUpdate(percent);
            if (percent == 100) {
                mListeners.onBufferingUpdateComplete();
            }
        }
    }

    /**
     * PLAYBACK_COMPLETED is outside the playback states, so start and pause no longer reach the
     * player until it is reopened.
     */
    @Override
    public void onCompletion() {
        LogUtils.i(TAG, "onCompletion");
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        mListeners.onCompletion();
    }

    /**
     * The player stays created but both states become ERROR, so playback calls do not reach it.
     */
    @Override
    public void onDrmAgentCheckFail(int errorCode, int errorMessage) {
        LogUtils.i(TAG, "Unable to open content: " + mUrl + "-DrmAgentCheckFail");
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        mListeners.onDrmAgentCheckFail(errorCode, errorMessage);
    }

    /**
     * Continues the open that openVideoCreate left waiting on the DRM check; a failure here is
     * reported with extra 2, the same as a state error during setup.
     */
    @Override
    public void onDrmAgentCheckSuccess(int errorCode) {
        LogUtils.i(TAG, "MediaPlayer -> " + "prepareAsync()-Drm");

        try {
            if (mMediaPlayer != null) {
                mCurrentState = STATE_PREPARING;
                mMediaPlayer.prepareAsync();
            }
        } catch (Exception ex) {
            LogUtils.w(TAG, "Unable to open content: " + mUrl, ex);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            onError(1, 2);
            return;
        }
    }

    /**
     * For the Koo kernel with isTencentP2P set, the server info between the first { and the first
     * } is parsed as JSON, and errcode and errmsg go to the listeners unless errcode is 2002 or
     * 1004. The body stays null when there is no brace or parsing fails before the map is made,
     * and is empty for those two codes. Both states become ERROR before the listeners are told.
     */
    @Override
    public void onError(int what, int extra) {
        Map<String, String> p2pBody = null;
        String msg = "";
        if (isTencentP2P && mMediaPlayer.getKernelType() == KernelType.KOO_KENEL) {
            try {
                String header = mMediaPlayer.FullServerInfo();
                if ((header != null) && !header.isEmpty()) {
                    if (header.contains("{")) {
                        int startIndex = header.indexOf("{");
                        // For x {"errcode":5,"errmsg":"m"} y the cut drops the closing brace and
                        // the appended } restores it, giving {"errcode":5,"errmsg":"m"}.
                        String subStr = header.substring(startIndex, header.indexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(subStr);
                        p2pBody = new HashMap<>();
                        if ((jsonObject.getInt("errcode") != 2002) && (jsonObject.getInt("errcode") != 1004)) {
                            p2pBody.put("errcode", "" + jsonObject.getInt("errcode"));
                            p2pBody.put("errmsg", jsonObject.getString("errmsg"));
                            LogUtils.i(TAG, "Error: p2pbody=" + p2pBody);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e("Error", e.toString());
            }
        }
        LogUtils.i(TAG, "Error: what=" + what + "-extra=" + extra);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        // The error message is added only when both the EXO setting and an EXO player are in
        // place; otherwise msg stays empty.
        if (mKernelType && (mMediaPlayer.getKernelType() == KernelType.EXO_KENEL)) {
            msg = mMediaPlayer.getErrorMessage();
        }
        mListeners.onError(what, extra, msg, p2pBody);
    }

    @Override
    public void onInfo(int what, int extra) {
        LogUtils.i(TAG, "IjkPlayer_Info:what=" + what + "——extra=" + extra);
        switch (what) {
            case 10002: // audio rendering start
                LogUtils.i(TAG, "IjkPlayer_Info: 音频渲染开始");
                // Rendering start is reported from the audio event for pure-audio streams and from
                // the video event otherwise, so each stream type reports it from exactly one
                // event.
                if (isAudio) {
                    mListeners.onRendering();
                }
                break;

            case 3: // video rendering start
                LogUtils.i(TAG, "IjkPlayer_Info: 视频渲染开始");
                if (!isAudio) {
                    mListeners.onRendering();
                }
                break;

            case 10001: // video rotation changed
                // Stored so a render view built later by addDisPlay gets the same rotation.
                mVideoRotationDegree = extra;
                LogUtils.i(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                if (mRenderView != null) {
                    mRenderView.setVideoRotation(extra);
                }
                break;

            case 701: // buffering start
                // isSeeking is set by every seek on a prepared player. A buffering start during a
                // seek is not reported, and the matching buffering end clears the flag instead of
                // being reported.
                if (!isSeeking) {
                    mListeners.onBufferBegin();
                } else {
                    LogUtils.i(TAG, "BUFFER_START: seek 拦截");
                }
                break;

            case 702: // buffering end
                if (!isSeeking) {
                    LogUtils.i(TAG, "BUFFER_END: 卡顿");
                    mListeners.onBufferEnd();
                } else {
                    isSeeking = false;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Ignored while suspended. Records the size, applies any pending seek, notifies the listeners,
     * then pushes size and SAR to the render view and starts only when the target is PLAYING. With
     * rendering enabled, a known size but no render view returns without starting.
     */
    @Override
    public void onPrepared(int width, int height) {
        if (isSuspend) {
            return;
        }
        LogUtils.i(TAG, "IjkPlayer_OnPrepared");
        mCurrentState = STATE_PREPARED;

        mVideoWidth = width;
        mVideoHeight = height;

        // The state is already PREPARED, so seekTo seeks at once and resets mSeekWhenPrepared to
        // 0.
        if (mSeekWhenPrepared != 0) {
            LogUtils.i(TAG, "IjkPlayer_OnPrepared");
            seekTo(mSeekWhenPrepared);
        }

        mListeners.onPrepared();
        Log.i("@@@@", "video size: " + mVideoWidth + "/" + mVideoHeight);
        if (mEnableRenderView) {
            if ((mVideoWidth != 0) && (mVideoHeight != 0)) {
                if (mRenderView == null) {
                    return;
                }
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);

                if (mTargetState != STATE_PLAYING) {
                    return;
                }
            } else {
                if (mTargetState != STATE_PLAYING) {
                    return;
                }
            }

            start();
        } else {
            if (mTargetState != STATE_PLAYING) {
                return;
            }
            start();
        }
    }

    @Override
    public void onRetryPlay(int times) {
        LogUtils.i(TAG, "onRetryPlay");
    }

    @Override
    public void onSeekComplete() {
        LogUtils.i(TAG, "onSeekComplete");
        mListeners.onSeekComplete();
    }

    @Override
    public void onSurfaceCHanged(SurfaceTexture surface, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    /**
     * A 0 width or height is stored but neither applied to the view nor reported.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoSarNum = sar_num;
        mVideoSarDen = sar_den;

        Log.i("@@@@", "onVideoSizeChanged: " + mVideoWidth + "/" + mVideoHeight);
        if ((mVideoWidth != 0) && (mVideoHeight != 0)) {
            if (mRenderView != null) {
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            }
            mListeners.onVideoSizeChanged(mVideoWidth, mVideoHeight);
        }
    }

    /**
     * The target becomes PAUSED even before preparation ends, so onPrepared will not start. A
     * frame is captured only when the player was actually playing, so pausing twice keeps the
     * first frame.
     */
    @Override
    public void pause() {
        if (isInPlaybackState()) {
            LogManager.addLogMediaplayer(311, "pause");
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mFullPauseBitmap = getBitmap();
            }
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void release() {
        release(true);
    }

    /**
     * A pause requested while preparing is turned into a PAUSED current state so the check below
     * treats it as a playback state.
     */
    @Override
    public void resume() {
        if (mTargetState == STATE_PAUSED && mCurrentState == STATE_PREPARING) {
            mCurrentState = STATE_PAUSED;
        }
        LogManager.addLogMediaplayer(318, "resume");
        LogUtils.i(TAG, "--->> " + "resume()");
        //提前重新设置p2p参数
        if (isTencentP2P && CNPlayer.INSTANCE.getXP2PInitOk()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.xp2pResume();
            }
        }
        // Cleared before openVideo so the reopened player's onPrepared is not discarded.
        isSuspend = false;
        LogUtils.i(TAG, "mTargetState = " + mTargetState + "  mCurrentState = " + mCurrentState
                + "isInPlaybackState(true) =" + isInPlaybackState(true));
        // force is true because suspend has already nulled the player, so the kept states decide;
        // since openVideo keeps mTargetState, a PLAYING target restarts after preparation and a
        // PAUSED one does not.
        if ((isInPlaybackState(true)) || ((mTargetState == STATE_PLAYING) && (mCurrentState == STATE_PREPARING))) {
            openVideo();
            // Rebuilds the render view after the new player exists and turns rendering on even if
            // it had been disabled.
            this.setEnableRenderView(true);
        }
        LogUtils.i(TAG, "resume() <<---");
    }

    @Override
    public void seekTo(long msec) {
        seekToAndStart(msec, false);
    }

    /**
     * On a prepared player, seeks at once, clamping to duration minus 1 so 120000 on a 120000 ms
     * stream becomes 119999, and optionally starts; otherwise stores msec for onPrepared. Each
     * immediate seek sets isSeeking, which hides the following buffering start and end from the
     * listeners.
     */
    @Override
    public void seekToAndStart(long msec, final boolean isPlay) {
        LogManager.addLogMediaplayer(313, "seekToAndStart");
        if (isInPlaybackState()) {
            isSeeking = true;
            if (msec >= getDuration()) {
                msec = getDuration() - 1;
            }
            mMediaPlayer.seekTo(msec);
            if (isPlay) {
                if (!isPlaying()) {
                    start();
                }
            }
            // Zeroing makes the assignment below clear any pending seek.
            msec = 0;
        }
        mSeekWhenPrepared = msec;
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        // Stored so a rebuilt render view keeps the scale type.
        mAspectRatio = aspectRatio;
        if (mRenderView != null) {
            mRenderView.setScaleType(aspectRatio);
        }
    }

    protected void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Ignored when no player exists; the holder is not kept for the next player, and the same
     * holds for setSurface and setVolume.
     */
    @Override
    public void setDisPlay(SurfaceHolder surfaceHolder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(surfaceHolder);
        }
    }

    /**
     * Takes effect at the next open, both for the factory and for the DRM check.
     */
    public void setDrm(boolean drm) {
        isDrm = drm;
    }

    /**
     * Always rebuilds the render view, even when the flag is unchanged; false removes it.
     */
    public void setEnableRenderView(boolean enableRenderView) {
        mEnableRenderView = enableRenderView;
        setRenderView();
    }

    public void setEnableWanosRender(boolean wanosRender) {
        enableWanosRender = wanosRender;
    }

    /**
     * Makes the DRM check use contentId instead of the URL's query parameter.
     */
    protected void setLocal(Boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Must be set before any path is opened, since the open and callback paths call the listeners
     * directly.
     */
    void setMediaPlayerListeners(OnMediaPlayerListeners mListeners) {
        this.mListeners = mListeners;
    }

    /**
     * mSpeed changes only when a player exists; false means nothing was applied.
     */
    @Override
    public boolean setSpeed(float speed) {
        LogManager.addLogMediaplayer(305, "setSpeed");
        if (mMediaPlayer == null) {
            return false;
        }
        mSpeed = speed;
        mMediaPlayer.setSpeed(speed, 1);
        return true;
    }

    @Override
    public void setSurface(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /**
     * Read by onError when parsing the server info and by resume before reopening.
     */
    public void setTencentP2P(boolean enable) {
        isTencentP2P = enable;
    }

    public void setVideoPath(String mUrl) {
        setVideoPath(mUrl, 0);
    }

    /**
     * The listeners can take over the request by returning true, and then nothing is stored or
     * opened. Otherwise the second argument becomes the pending seek position, the begin position
     * is fetched from the listeners, and the path is opened.
     */
    public void setVideoPath(String mUrl, long pause) {
        LogManager.addLogMediaplayer(306, "setVideoPath");
        LogUtils.i(TAG, "setVideoPath(Path：" + mUrl + ", SeekWhen：" + pause);
        if (mListeners.onSetVideoPath(mUrl, pause)) {
            return;
        }
        mPath = mUrl;
        mSeekWhenPrepared = pause;
        mBeginPosition = mListeners.getBeginPosition();
        openVideo();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setWanosStream(boolean wanos) {
        isWanosStream = wanos;
    }

    /**
     * Applies only to the current player and is not carried over to a newly created one.
     */
    public void setWanosType(int type) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setWanosType(type);
        }
    }

    /**
     * Only a PREPARED, PLAYING or PAUSED player is started; otherwise just the target is set and
     * onPrepared starts later. A stored pause frame is handed to the listeners with false and
     * recycled first, so it is shown at most once.
     */
    @Override
    public void start() {
        if (isInPlaybackState()) {
            LogManager.addLogMediaplayer(310, "start");
            if (mFullPauseBitmap != null && !mFullPauseBitmap.isRecycled()) {
                LogUtils.i(TAG, "--->> mFullPauseBitmap.isRecycled()");
                mListeners.onShowPauseBitmap(mFullPauseBitmap, false);
                mFullPauseBitmap.recycle();
                mFullPauseBitmap = null;
            }
            LogUtils.i(TAG, "--->> " + "start()");
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    /**
     * Same reset as justStopPlayer; only the log entry differs.
     */
    @Override
    public void stopPlayback() {
        LogManager.addLogMediaplayer(316, "stopPlayback");
        LogUtils.i(TAG, "--->> " + "stopPlayback()");
        playerReset();

        LogUtils.i(TAG, "<<--- " + "stopPlayback()");
    }

    /**
     * isSuspend is set first so a late onPrepared from the current player is discarded. When
     * playing, paused, prepared or about to play, the player is released while both states and the
     * path are kept for resume; in other states the player stays alive.
     */
    @Override
    public void suspend() {
        LogManager.addLogMediaplayer(312, "suspend");
        LogUtils.i(TAG, "--->> " + "suspend()");
        isSuspend = true;

        LogUtils.i(TAG, "mTargetState = " + mTargetState + "  mCurrentState = " + mCurrentState + "isInPlaybackState(true) ="
                + isInPlaybackState(true));
        if (isInPlaybackState() || ((mTargetState == STATE_PLAYING) && (mCurrentState == STATE_PREPARING))) {
            LogUtils.i(TAG, "suspend() --------  release");
            release(false, false);
        }
        LogUtils.i(TAG, "suspend() <<---");
    }
}
