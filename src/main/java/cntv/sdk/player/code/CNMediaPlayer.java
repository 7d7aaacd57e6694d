/*
 * Turns a video description into playback by sitting between an analysis presenter, the base
 * MediaPlayer and the host's ICNMediaPlayer.CallBack. setVideoInfo creates a presenter and starts
 * analysis, and prepare marks that playback is wanted. Whichever of prepare and
 * onAnalyzeTargetVideoSuccess arrives second calls playVideoInfo, which configures the base player
 * and sets the path. Base-player events come back through mediaPlayerListeners, which record them
 * as statuses on the current CNVideoInfo and forward them to callBack. The CNVideoInfo is always
 * fetched from callBack and never stored here, and onMediaPlayerStateSync turns statuses into the
 * coarse mCurrentState.
 */
package cntv.sdk.player.code;

import cntv.sdk.player.Info.Const;
import cntv.sdk.player.Info.StatusVideoInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import cntv.sdk.player.Constant;
import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.Info.log.LogManager;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.param.Param;
import cntv.sdk.player.param.VodUrlParam;
import cntv.sdk.player.presenter.ICBoxVideoPresenter;
import cntv.sdk.player.presenter.PlayerPresenterFactory;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class CNMediaPlayer extends MediaPlayer implements ICBoxVideoPresenter.CallBack {

    /**
     * 加载中
     */
    public static final int STATE_LOADING = 1;

    /**
     * 播放异常
     */
    public static final int STATE_ERROR = 2;

    /**
     * 播放停止
     */
   public static final int STATE_STOP = 3;

    /**
     * 播放状态为无版权
     */
    public static final int STATE_NO_COPYRIGHT = 4;

    /**
     * 当前状态
     */
    private int mCurrentState = 0;

    /**
     * 回调函数
     */
    private final ICNMediaPlayer.CallBack callBack;

    /**
     * 目标视频是否分析成功
     */
    private boolean isVideoSuccess;

    /**
     * 是否已请求准备播放
     */
    private boolean isPrepareAsync;

    /**
     * 目标视频分析的控制类
     */
    private ICBoxVideoPresenter mVideoPresenter;

    /**
     * 对底层mediaplayer播放器调用的一系列回调
     */
    private final OnMediaPlayerListeners mediaPlayerListeners = new OnMediaPlayerListeners() {
        // Supplies a start time for the current source, chosen by the info's flag. Flag 101 gives
        // the wall clock now. Flag 105 gives the live info's begin time, and every other flag
        // gives 0.
        @Override
        public long getBeginPosition() {
            CNVideoInfo videoInfo = CNMediaPlayer.this.getCurrentVideoInfo();
            int flag = videoInfo.getFlag();
            switch (flag) {
                case 101:
                    return System.currentTimeMillis();
                case 105:
                    // A flag-105 info that is not a LiveVideoInfo has no begin time to read, so it
                    // falls through to 0.
                    if (videoInfo instanceof LiveVideoInfo) {
                        LiveVideoInfo video = ((LiveVideoInfo) videoInfo);
                        return video.getBeginTimeMillis();
                    }
                    return 0;
                default:
                    return 0;
            }
        }

        // Always answers true, whatever the current source is.
        @Override
        public boolean isDrmAgentCheck() {
            return true;
        }

        // True once mCurrentState is STATE_STOP, which stop, completion, release and every
        // terminal status handled in onMediaPlayerStateSync set.
        @Override
        public boolean invalidStamp() {
            return STATE_STOP == mCurrentState;
        }

        // Links the info back to this player and copies its Wanos type into the player before
        // PLAYER_CREATED is reported.
        @Override
        public void onCreated() {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.setMediaPlayer(CNMediaPlayer.this);
            CNMediaPlayer.this.setWanosType(videoInfo.getWanosType());

            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_CREATED);
        }

        // Returns true only for an empty URL. In that case it records error K-0-0 at stage K and
        // syncs PLAYER_ERROR, which moves mCurrentState to STATE_STOP. A non-empty URL is
        // published to Constant.currentPlayUrl and reported as PLAYER_SET_PATH.
        @Override
        public boolean onSetVideoPath(String url, long seek) {
             CNVideoInfo currentVideoInfo = getCurrentVideoInfo();
            if (TextUtils.isEmpty(url)) {
                VideoErrorInfo playerErrorInfo = new VideoErrorInfo().setType(1).setCode("K-0-0").setMessage("播放地址为空").setStageFlag("K");
                currentVideoInfo.setPlayerErrorInfo(playerErrorInfo);
                onMediaPlayerStateSync(StatusVideoInfo.PLAYER_ERROR);
                return true;
            } else {
              currentVideoInfo.setPlayUrlP2P(url.contains("127.0.0.1"));
              Constant.currentPlayUrl = url;
              onMediaPlayerStateSync(StatusVideoInfo.PLAYER_SET_PATH);
              return false;
            }
        }

        // For a LiveVideoInfo with flag Const.LIVE or Const.TIMESHIFT, it refreshes the current
        // programme from the base class's own begin position, not from this listener's. It then
        // re-attaches the player if onDestroy cleared it, and records PREPARED directly. Because
        // that bypasses onMediaPlayerStateSync, mCurrentState is left unchanged.
        @Override
        public void onPrepared() {
            CNVideoInfo info = getCurrentVideoInfo();
            if (info.getFlag() == Const.LIVE ||
                    info.getFlag() == Const.TIMESHIFT) {
                if (info instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideoInfo = (LiveVideoInfo) info;
                    liveVideoInfo.updateCurrentProgram(CNMediaPlayer.super.getBeginPosition());
                }
            }

            if (info.getMediaPlayer() == null) {
                info.setMediaPlayer(CNMediaPlayer.this);
            }

            info.addStatus(StatusVideoInfo.PLAYER_PREPARED);
            callBack.onMediaPlayerPrepared();
        }

        // Before rendering starts, a live source tries a backup CDN URL instead of failing.
        // Otherwise the error is recorded, PLAYER_ERROR is synced, and the player is stopped and
        // released.
        @Override
        public void onError(int algorithm, int what, String extra, Map<String, String> map) {
            VideoErrorInfo playerErrorInfo = VideoErrorInfoHelper.getPlayerErrorCode(1, algorithm, what, StringUtils.toGoodJsonStr(extra), map);
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            boolean isRendering = videoInfo.isStatus(StatusVideoInfo.PLAYER_RENDERING);
            if (videoInfo instanceof LiveVideoInfo && !isRendering) {
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
                // The backup URL is picked per type: 1 for Const.LIVE and 2 for any other flag,
                // with audio TV overriding both to 3. For example, a timeshift audio-TV stream
                // becomes 2, then 3.
                int videoType = 1;
                if (liveVideoInfo.getFlag() != Const.LIVE) {
                    videoType = 2;
                }

                    if (videoInfo.isAudioTv()) {
                    videoType = 3;
                }

                // The backup switch happens only while sourceUrlTag is 0 and a backup exists for
                // this type. The failing mPath is reported before changeLiveBackupWhenError
                // replaces it.
                if (liveVideoInfo.getLiveVdnInfo() != null && liveVideoInfo.getLiveVdnInfo().getSourceUrlTag() == 0 && !TextUtils.isEmpty(liveVideoInfo.getLiveVdnInfo().getNewBackupUrl(videoType))) {
                    LogUtils.i("model", "切换 backupurl 播放");
                    //上报当前 CDN 的错误信息
                    onLiveNewVdnError(CNMediaPlayer.this.mPath, playerErrorInfo.getCode(), "由于CDN不可达或者访问CDN具体的内容时请求失败");
                    String currentBackUrl = liveVideoInfo.getLiveVdnInfo().getNewBackupUrl(videoType);
                    videoInfo.setPlayUrlP2P(currentBackUrl.contains("127.0.0.1"));
                    changeLiveBackupWhenError(liveVideoInfo, currentBackUrl);
                    return;
                } else if (liveVideoInfo.getLiveVdnInfo() != null && TextUtils.isEmpty(liveVideoInfo.getLiveVdnInfo().getNewBackupUrl(videoType))) {
                    onLiveNewVdnError(CNMediaPlayer.this.mPath, playerErrorInfo.getCode(), "由于VDN接口未输出backup备用地址导致获取不到备用CDN地址");
                }
            }

            // The position is saved so that retry or resume can restart there. PLAYER_ERROR is
            // added before stopPlayback, which then skips its own stop status.
            videoInfo.setSeekPosition(getCurrentPosition());
            videoInfo.setPlayerErrorInfo(playerErrorInfo);
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_ERROR);
            stopPlayback();
            release();
        }

        // Delegates to retry, which discards VDN data, keeps the position and analyses again.
        @Override
        public void onAutoRetry() {
            CNMediaPlayer.this.retry();
        }

        // Sets STATE_STOP directly and uses the dedicated completion callback rather than a
        // generic state sync.
        @Override
        public void onCompletion() {
            mCurrentState = STATE_STOP;
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.addStatus(StatusVideoInfo.PLAYER_COMPLETION);
            callBack.onMediaPlayerCompletion();
        }

        // Width and height are stored before the sync, so the callback already sees the new size.
        @Override
        public void onVideoSizeChanged(int width, int height) {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.setVideoWidth(width);
            videoInfo.setVideoHeight(height);
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_VIDEO_SIZE);
        }

        // Buffering progress is forwarded unchanged, and no status is recorded for it.
        @Override
        public void onBufferingUpdate(int percent) {
            callBack.onBufferingUpdate(percent);
        }

        @Override
        public void onBufferingUpdateComplete() {
            callBack.onBufferingUpdateComplete();
        }

        @Override
        public void onShowPauseBitmap(Bitmap bitmap, boolean sync) {
            callBack.onShowPauseBitmap(bitmap, sync);
        }

        // The buffer start is recorded as a status without a state sync, so mCurrentState is
        // untouched. onBufferEnd mirrors this.
        @Override
        public void onBufferBegin() {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.addStatus(StatusVideoInfo.PLAYER_BUFFER_BEGIN);
            callBack.onMediaPlayerBufferBegin();
        }

        @Override
        public void onBufferEnd() {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.addStatus(StatusVideoInfo.PLAYER_BUFFER_END);
            callBack.onMediaPlayerBufferEnd();
        }

        @Override
        public void onSeekComplete() {
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_SEEK_COMPLETION);
        }

        // Marks P2P use, then stops here unless the info asks for URL parameters to be appended.
        // It rebuilds mPath from the given url.
        @Override
        public void onVideoPath(String url) {
            boolean playerUrl = url.contains("127.0.0.1");
            CNVideoInfo currentVideoInfo = getCurrentVideoInfo();
            currentVideoInfo.setPlayUrlP2P(playerUrl);
            if (!currentVideoInfo.isAppendUrlParmas()) {
                return;
            }
            try {
                // If a URL already has muid, only the hbss value is replaced in it, and the other
                // parameters are left as they are.
                if (url.contains("muid=")) {
                    //替换 动态参数
                    mPath = StringUtils.replaceUrlParams(url, "hbss", getCurrentVideoInfo().getHbss());
                } else {
                    // Appends hbss, muid (the MD5 of the utdid) and a UTF-8 URL-encoded clientsid.
                    // It also stores the raw client id in extraMap. If anything here throws, the
                    // failure is logged and mPath keeps its previous value.
                    mPath = StringUtils.addParams(url) + "hbss=" + getCurrentVideoInfo().getHbss() + "&muid=" + StringUtils.getMD5(CNPlayer.INSTANCE.getUtdid()) + "&clientsid=" + URLEncoder.encode(getClientId(), "UTF-8");
                    extraMap.put("clientid", getClientId());
                }
            } catch (Exception e) {
                LogUtils.i("onVideoPath", "mPath = Exception" + e);
            }
            LogUtils.i("onVideoPath", "mPath = " + mPath);
        }

        @Override
        public void onP2pBuffering() {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            if (videoInfo instanceof LiveVideoInfo) {
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
                liveVideoInfo.setLiveP2pPath("");
            }
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_P2P_BUFFERING);
        }

        @Override
        public void onP2pBufferSuccess(String playurl) {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            if (videoInfo instanceof LiveVideoInfo) {
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
                liveVideoInfo.setLiveP2pPath(playurl);
            }
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_P2P_BUFFER_SUCCESS);
        }

        @Override
        public void onP2pBufferNoCopyright(int algorithm, int what, String playurl) {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            if (videoInfo instanceof LiveVideoInfo) {
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
                liveVideoInfo.setLiveP2pNoCopyrightCode(what);
                liveVideoInfo.setLiveP2pPath(playurl);
            }
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_P2P_NO_COPYRIGHT);
        }

        // Records the P2P error built by VideoErrorInfoHelper before syncing
        // PLAYER_P2P_BUFFER_FAIL, which is terminal in onMediaPlayerStateSync.
        @Override
        public void onP2pBufferFail(int algorithm, int what, String playurl) {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            if (videoInfo instanceof LiveVideoInfo) {
                LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
                liveVideoInfo.setLiveP2pPath(playurl);
            }
            videoInfo.setP2pErrorInfo(VideoErrorInfoHelper.getP2PErrorCode(5, algorithm, what));
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_P2P_BUFFER_FAIL);
        }

        // The RENDERING status recorded here later makes onError skip the backup switch and makes
        // onDrmAgentCheckFail ignore failures.
        @Override
        public void onRendering() {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.addStatus(StatusVideoInfo.PLAYER_RENDERING);
            callBack.onMediaPlayerRendering();
        }

        // A DRM failure counts only before the first frame renders. Then it records the error and
        // syncs DRM_CHECK_FAIL, which is terminal.
        @Override
        public void onDrmAgentCheckFail(int algorithm, int what) {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            if (!videoInfo.isStatus(StatusVideoInfo.PLAYER_RENDERING)) {
                videoInfo.setDrmErrorInfo(VideoErrorInfoHelper.getDrmErrorCode(3, algorithm, what));
                onMediaPlayerStateSync(StatusVideoInfo.PLAYER_DRM_CHECK_FAIL);
            }
        }

        // Detaches the player from the info. onPrepared re-attaches it if needed.
        @Override
        public void onDestroy() {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            videoInfo.setMediaPlayer(null);
        }

    };

    /**
     * 构造函数
     *
     * @param context    上下文
     * @param videoView  视频容器
     * @param callBack   回调
     */
    public CNMediaPlayer(Context context, ViewGroup videoView, ICNMediaPlayer.CallBack callBack) {
        // The listeners are registered right after super, so base-player events reach this class.
        // callBack must be able to supply the current video info, because every listener method
        // reads it.
        super(context, videoView);
        this.callBack = callBack;
        setMediaPlayerListeners(mediaPlayerListeners); //设底层监听回调
    }

    /**
     * 直播出错后切换到备用地址播放
     *
     * @param liveVideoInfo 直播视频信息
     * @param backupUrl     备用地址
     */
    private void changeLiveBackupWhenError(LiveVideoInfo liveVideoInfo, String backupUrl) {
        // Flag 101 plays the backup from 0. Flag 104 builds the backup with false and resumes at
        // the saved seek position. Flag 105 builds it with true and uses the one-argument
        // setVideoPath. For any other flag, the path is unchanged but the render view and start
        // still run.
        switch (liveVideoInfo.getFlag()) {
            case 101:
                setVideoPath(backupUrl, 0L);
                break;
            case 104:
                setVideoPath(liveVideoInfo.getBackUpUrl(false, backupUrl), liveVideoInfo.getSeekPosition());
                break;
            case 105:
                setVideoPath(liveVideoInfo.getBackUpUrl(true, backupUrl));
                break;
        }
        setEnableRenderView(!liveVideoInfo.isAudioTv());
        start();
    }

    /**
     * 取当前 VDN 信息中的 client_sid，没有时返回空字符串
     */
    private String getClientId() {
        // Reads client_sid from the live or VOD VDN info. Any other type, or an empty value,
        // yields "", so the result is never null.
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        String clientSid = "";
        if (videoInfo instanceof LiveVideoInfo) {
            clientSid = ((LiveVideoInfo) videoInfo).getLiveVdnInfo().getClient_sid();
        }
        if (videoInfo instanceof VodVideoInfo) {
            clientSid = ((VodVideoInfo) videoInfo).getVodVdnInfo().getClient_sid();
        }
        return TextUtils.isEmpty(clientSid) ? "" : clientSid;
    }

    /**
     * 分析出来的具体播放地址准备好后开始播放
     */
    private void playVideoInfo(CNVideoInfo videoInfo) {
        // Configures the base player from the info and then sets the path by flag. DRM is on only
        // for non-audio-TV DRM sources, and a VodUrlParam also passes its content id. A flag not
        // listed sets no path.
        LogManager.addLogCNMediaplayer(201, "playVideoInfo");
        setDrm(videoInfo.isDrm() && !videoInfo.isAudioTv());
        isAudio = videoInfo.isAudioTv();
        Param param = videoInfo.getParam();
        setLocal(param.isLocalVideo());
        if (param instanceof VodUrlParam) {
            //将contentId传给底层
            setContentId(((VodUrlParam) param).getContentId());
        }
        mKernelType = videoInfo.isKernelType();
        setEnableWanosRender(videoInfo.isEnableWanosRender());
        // Must run before the flag switch, because videoPlay reads the play-mode URL that this
        // rewrites in place.
        convertP2PUrl(videoInfo);
        switch (videoInfo.getFlag()) {
            case 101:
                videoPlay(videoInfo, 0);
                break;
            case 102:
                videoPlay(videoInfo, videoInfo.getSeekPosition());
                break;
            case 104:
                String url = videoInfo.getBackPath();
                setVideoPath(url, videoInfo.getSeekPosition()); //使用备用地址播放
                break;
            case 105:
                setVideoPath(videoInfo.getTimeShiftPath());
                break;
            // Flag 106 turns off DRM and Tencent P2P, then plays the info's plain path at the
            // saved seek position.
            case 106:
                setDrm(false);
                setTencentP2P(false);
                String path = videoInfo.getPath();
                setVideoPath(path, videoInfo.getSeekPosition());
                break;
        }
        // The render view is disabled for audio TV, the same rule that changeLiveBackupWhenError
        // applies.
        setEnableRenderView(!videoInfo.isAudioTv());
    }


    /**
     * Polling starts only for a LiveVideoInfo with flag Const.LIVE or Const.TIMESHIFT and an
     * existing presenter. Any exception is logged, not thrown.
     */
    @Override
    public void startPollingLiveTimeShiftProgramAndCopyright() {
        try {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            boolean isRight = videoInfo.getFlag() == Const.LIVE || videoInfo.getFlag() == Const.TIMESHIFT;
            boolean isTv = videoInfo instanceof LiveVideoInfo;
            if (isRight && isTv && mVideoPresenter !=null) {
                mVideoPresenter.startPollingLiveTimeShiftProgramAndCopyright();
            }
        }  catch (Exception e) {
            LogUtils.e("MediaPlayer", "startPollingLiveTimeShiftProgramAndCopyright :" + e);
        }
    }

    /**
     * Mirrors the start method, with the same flag, type and presenter conditions and the same
     * exception logging.
     */
    @Override
    public void stopPollingLiveTimeShiftProgramAndCopyright() {
        try {
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            boolean isRight = videoInfo.getFlag() == Const.LIVE || videoInfo.getFlag() == Const.TIMESHIFT;
            boolean isTv = videoInfo instanceof LiveVideoInfo;
            if (isRight && isTv && mVideoPresenter !=null) {
                mVideoPresenter.stopPollingLiveTimeShiftProgramAndCopyright();
            }
        }  catch (Exception e) {
            LogUtils.e("MediaPlayer", "stopPollingLiveTimeShiftProgramAndCopyright :" + e);
        }
    }

    /**
     * 点播视频播放，从指定位置开始
     *
     * @param videoInfo
     * @param seekPosition
     */
    private void videoPlay(CNVideoInfo videoInfo, long seekPosition) {
        // Uses the chosen play mode, then the info's default. With neither, an empty path is
        // passed to setVideoPath.
        LogManager.addLogCNMediaplayer(202, "videoPlay");
        PlayMode playMode = videoInfo.getPlayMode();
        if (playMode == null) {
            playMode = videoInfo.defPlayMode();
        }
        String path = playMode == null ? "" : playMode.getPlayUrl();
        setVideoPath(path, seekPosition);
    }


    /**
     * 对可以使用xp2p流程的地址进行地址转换，如果未开启xp2p或者不使用xp2p流程，则不改动
     *
     * @param videoInfo
     */
    private void convertP2PUrl(CNVideoInfo videoInfo) {
        // Skips local videos. When XP2P initialised and the info wants Tencent P2P, every video
        // and audio play-mode URL is rewritten in place through mMediaPlayer.p2pUrl, with the HLS
        // flag set for live info. If an exception is thrown partway, it is only logged, and URLs
        // already rewritten stay rewritten.
        try {

            boolean isLocalVideo = videoInfo.getParam().isLocalVideo();
            if (isLocalVideo) { // 判断 本地视频
                return;
            }
            // 腾讯 P2P
            boolean p2PEnable = CNPlayer.INSTANCE.getXP2PInitOk() && videoInfo.isTencentP2P();
            boolean isHls = videoInfo instanceof LiveVideoInfo;
            List<PlayMode> audioList = videoInfo.getAudioList();
            List<PlayMode> playModeList = videoInfo.getPlayModeList();
            if (p2PEnable) {
                for (int i = 0; i < playModeList.size(); i++) {
                    PlayMode mode = playModeList.get(i);
                    String url = mode.getPlayUrl();
                    url = mMediaPlayer.p2pUrl(url, isHls);
                    mode.setPlayUrl(url);
                }
                for (int i = 0; i < audioList.size(); i++) {
                    PlayMode mode = audioList.get(i);
                    String url = mode.getPlayUrl();
                    url = mMediaPlayer.p2pUrl(url, isHls);
                    mode.setPlayUrl(url);
                }
            }

        } catch (Exception e) {
            LogUtils.i("error", "convertP2PUrl");
        }

    }

    /**
     * ===============================================
     * 播放器的直接控制部分
     * ===============================================
     */

    /**
     * 进入后台
     */
    @Override
    public void suspend() {
        // SUSPEND is synced only in a playback state, and that sync sets STATE_STOP. The position,
        // the speed and, for timeshift, an absolute begin time are saved before the base player
        // suspends.
        LogManager.addLogCNMediaplayer(212, "suspend");
        LogUtils.i("MediaPlayer", "suspend( PLAYER_SUSPEND ) 是否执行：" + isInPlaybackState());
        CNVideoInfo currentVideoInfo = getCurrentVideoInfo();
        if (isInPlaybackState(true)) {
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_SUSPEND);
        }
        long seekPosition = getCurrentPosition();
        // A position of zero or less, as before preparation, falls back to the last saved seek
        // position.
        if (seekPosition <= 0) {  //当前位置无效时使用已记录的位置
            seekPosition = currentVideoInfo.getSeekPosition();
        }
        //时移播放时把当前时间点写入 begintimeabs
        if (currentVideoInfo.getFlag() == Const.TIMESHIFT) {
            // For example, a begin time of 5,000,000 plus a position of 60,000 writes
            // begintimeabs=5060000 into mPath. A result of zero or less leaves mPath unchanged.
            long liveTimeShiftCurrentPosition = getLiveTimeShiftCurrentPosition();
            if (liveTimeShiftCurrentPosition > 0) {
                mPath =StringUtils.replaceUrlParams(mPath, "begintimeabs", liveTimeShiftCurrentPosition + "");
            }
        }
        currentVideoInfo.setSpeed(mSpeed);
        currentVideoInfo.setSeekPosition(seekPosition);
        super.suspend();
    }

    /**
     * 时移中当前播放的时间点，以自然时间计算。
     */
    @Override
    public long getLiveTimeShiftCurrentPosition() {
      // Adds getBeginPosition to the playback offset. For example, a begin of 5,000,000 and a
      // position of 60,000 give 5,060,000.
      return  getBeginPosition() + getCurrentPosition();
    }

    /**
     * 再次唤起视频播放
     */
    @Override
    public void resume() {
        // Sets STATE_LOADING. RESUME is synced only if the info was suspended and the player is in
        // a playback state.
        LogManager.addLogCNMediaplayer(213, "resume");
        LogUtils.i("MediaPlayer", "resume( PLAYER_RESUME ) 是否执行：" + isInPlaybackState(true));
        CNVideoInfo currentVideoInfo = getCurrentVideoInfo();
        mCurrentState = STATE_LOADING;
        //进入后台前已挂起时同步恢复状态
        if (isInPlaybackState(true)) {
            if (currentVideoInfo.isStatus(StatusVideoInfo.PLAYER_SUSPEND)) {
                onMediaPlayerStateSync(StatusVideoInfo.PLAYER_RESUME);
            }
        }
        // mSeekWhenPrepared is taken from the seek position that suspend saved, and it is assigned
        // before super.resume().
        mSeekWhenPrepared = currentVideoInfo.getSeekPosition();
        super.resume();
        // Reapplies the speed saved by suspend, then resets the stored value to 1.0, so a later
        // resume without a suspend does not reuse it.
        setSpeed(currentVideoInfo.getSpeed());
        currentVideoInfo.setSpeed(1.0f);
    }

    @Override
    public CNVideoInfo getCurrentVideoInfo() {
        return callBack.getCurrentVideoInfo();
    }

    @Override
    public int getCurrentVideoState() {
        return mCurrentState;
    }

    /**
     * 停止播放
     */
    @Override
    public void stopPlayback() {
        // When a native player exists and no error is recorded, it syncs STOPLAYBACK, or
        // STOPLAYBACK_FALSE if already stopped. STATE_STOP is set afterwards in every case.
        LogManager.addLogCNMediaplayer(210, "stopPlayback");
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        if (mMediaPlayer != null) {
            //已出错时不再同步停止状态
            if (!videoInfo.isStatus(StatusVideoInfo.PLAYER_ERROR)) {
                LogUtils.i("MediaPlayer", "stopPlayback( PLAYER_STOPLAYBACK ) 是否执行：" + (STATE_STOP != getCurrentVideoState()));
                onMediaPlayerStateSync(STATE_STOP != getCurrentVideoState() ? StatusVideoInfo.PLAYER_STOPLAYBACK : StatusVideoInfo.PLAYER_STOPLAYBACK_FALSE);
            }
        }
        super.stopPlayback();
        mCurrentState = STATE_STOP;
    }

    /**
     * 无任何回调的停止播放
     */
    @Override
    public void justStopPlayer() {
        // Logs and delegates to the base stop. It records no status and leaves mCurrentState as it
        // is.
        LogManager.addLogCNMediaplayer(211, "justStopPlayer");
        super.justStopPlayer();
    }

    /**
     * 准备
     */
    @Override
    public void prepare() {
        // One half of the handshake: if analysis already succeeded, playback starts now. Otherwise
        // onAnalyzeTargetVideoSuccess starts it later.
        LogManager.addLogCNMediaplayer(209, "prepare");
        isPrepareAsync = true;
        if (isVideoSuccess) {
            onAnalyzeTargetVideoSuccess();
        }
    }

    /**
     * 销毁
     */
    @Override
    public void release() {
        // Clears the CDN sip and cip data and syncs RELEASE, which sets STATE_STOP, before the
        // base player is released.
        LogManager.addLogCNMediaplayer(208, "release");
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        if (videoInfo != null) {
            videoInfo.clearCdnSipCip();
        }
        onMediaPlayerStateSync(StatusVideoInfo.PLAYER_RELEASE);
        super.release();
    }


    /**
     * 开始播放
     */
    @Override
    public void start() {
        // The status is recorded after the base call, and the same holds for pause.
        LogManager.addLogCNMediaplayer(205, "start");
        super.start();
        onMediaPlayerStateSync(StatusVideoInfo.PLAYER_START);
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        LogManager.addLogCNMediaplayer(206, "pause");
        super.pause();
        onMediaPlayerStateSync(StatusVideoInfo.PLAYER_PAUSE);
    }

    /**
     * 跳转到指定位置并播放
     */
    @Override
    public void seekToAndStart(long position, boolean start) {
        // Stores the target position, so suspend and retry have a fallback when the player reports
        // zero or less.
        LogManager.addLogCNMediaplayer(207, "seekToAndStart");
        super.seekToAndStart(position, start);
        getCurrentVideoInfo().setSeekPosition(position);
        onMediaPlayerStateSync(StatusVideoInfo.PLAYER_SEEK);
    }

    /**
     * 设置播放源并分析
     *
     * @param videoInfo
     */
    @Override
    public void setVideoInfo(CNVideoInfo videoInfo) {
        // The argument decides only the VDN reset and the Tencent P2P flag. The presenter reads
        // the current info through callBack. A reset clears the flag on both the argument and the
        // current info, and each call creates a new presenter.
        LogManager.addLogCNMediaplayer(204, "setVideoInfo");
        if (videoInfo.isResetVdnInfo()) {
            resetVdnInfo(videoInfo);
            videoInfo.setResetVdnInfo(false);
            if (getCurrentVideoInfo() != null) {
                getCurrentVideoInfo().setResetVdnInfo(false);
            }
        }
        mCurrentState = STATE_LOADING;
        setTencentP2P(videoInfo.isTencentP2P());
        mVideoPresenter = PlayerPresenterFactory.createCNVideoPresenter(this);
        analyzeTargetVideo();
    }

    /**
     * 重置 VDN 信息
     * @param videoInfo
     */
    private void resetVdnInfo(CNVideoInfo videoInfo) {
        // Clears the cached live or VOD VDN data so that the next analysis fetches it again. Null
        // is ignored.
        LogManager.addLogCNMediaplayer(216, "resetVdnInfo");
        if (videoInfo == null) {
            return;
        }
        if (videoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
            liveVideoInfo.setLiveVdnInfo(null);
        }
        if (videoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) videoInfo;
            vodVideoInfo.setVodVdnInfo(null);
        }
    }

    /**
     * 分析目标视频
     */
    private void analyzeTargetVideo() {
        // Does nothing if setVideoInfo has not yet created a presenter.
        if (mVideoPresenter != null) {
            mVideoPresenter.analyzeTargetVideo();
        }
    }

    /**
     * 目标视频分析成功，已请求准备时开始播放
     */
    @Override
    public void onAnalyzeTargetVideoSuccess() {
        // Playback starts only when prepare has also been called. For example, if success arrives
        // first, isVideoSuccess waits until prepare calls back here. Both flags are then cleared,
        // so a repeated success does not play twice.
        isVideoSuccess = true;
        if (isPrepareAsync) {
            isVideoSuccess = false;
            isPrepareAsync = false;
            CNVideoInfo videoInfo = getCurrentVideoInfo();
            playVideoInfo(videoInfo);
            setSpeed(videoInfo.getSpeed());
        }
    }

    /**
     * 目标视频分析失败
     */
    @Override
    public void onAnalyzeTargetVideoError() {
        // A failed analysis is handled exactly like a status sync.
        onAnalyzeTargetVideoSync();
    }

    /**
     * 同步分析状态
     */
    @Override
    public void onAnalyzeTargetVideoSync() {
        int currentState = getCurrentVideoInfo().getCurrentState();
        callBack.onMediaPlayerStateSync();
        //分析出错时手动停止播放
        if (currentState == StatusVideoInfo.LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT || currentState == StatusVideoInfo.LIVE_TIMESHIFT_POLLING_FAILURE) {
            super.stopPlayback();
            release();
        }
    }

    /**
     * 记录状态并通知回调，同时更新当前播放状态
     *
     * @param state 状态值
     */
    void onMediaPlayerStateSync(int state) {
        // The status is added and the callback runs before mCurrentState changes, so the callback
        // still sees the previous state. Terminal statuses map to STATE_STOP, rate and audio
        // switches map to STATE_LOADING, and others leave it unchanged.
        getCurrentVideoInfo().addStatus(state);
        callBack.onMediaPlayerStateSync();
        switch (state) {
            case StatusVideoInfo.PLAYER_STOPLAYBACK:
            case StatusVideoInfo.PLAYER_SUSPEND:
            case StatusVideoInfo.PLAYER_RELEASE:
            case StatusVideoInfo.PLAYER_ERROR:
            case StatusVideoInfo.PLAYER_COMPLETION:
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL:
            case StatusVideoInfo.PLAYER_P2P_BUFFER_FAIL:
            case StatusVideoInfo.PLAYER_P2P_NO_COPYRIGHT:
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL_TO_P2P:
            case StatusVideoInfo.PLAYER_ERROR_TO_P2P:
                mCurrentState = STATE_STOP;
                break;
            case StatusVideoInfo.PLAYER_SWITCH_RATE:
            case StatusVideoInfo.PLAYER_SWITCH_AUDIO_TV:
                mCurrentState = STATE_LOADING;
                break;
            default:
                break;
        }
    }

    /**
     * 切换音频
     */
    @Override
    public void switchMusic(PlayMode mode) {
        LogManager.addLogCNMediaplayer(218, "switchMusic");
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        mVideoPresenter = PlayerPresenterFactory.createCNVideoPresenter(this);
        mVideoPresenter.updateStamp();
        if (videoInfo.getFlag() == Const.LIVE && !videoInfo.getParam().isPlayerUrl() && videoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
            if (mode.getType() == 1 && !liveVideoInfo.isHasAudioCopyright()) {
                videoInfo.addStatus(StatusVideoInfo.SWITCH_RATE_AUDIO_NO_COPYRIGHT);
                onAnalyzeTargetVideoSync();
                super.stopPlayback();
                release();
                return;
            }
        }
        if (videoInfo.getFlag() == Const.VOD && !videoInfo.getParam().isPlayerUrl() && videoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) videoInfo;
            if (mode.getType() == 1 && !vodVideoInfo.isHasAudioCopyright()) {
                videoInfo.addStatus(StatusVideoInfo.SWITCH_RATE_AUDIO_NO_COPYRIGHT);
                onAnalyzeTargetVideoSync();
                super.stopPlayback();
                release();
                return;
            }
        }
        if (mode.getType() != 1 || videoInfo.getFlag() == Const.LIVE || videoInfo.getFlag() == Const.VOD) {
            release();
            videoInfo.reset(StatusVideoInfo.PLAYER_STATUS);
            videoInfo.setPlayMode(mode);
            videoInfo.setReload(false);
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_SWITCH_RATE);
            // 开始播放
            playVideoInfo(videoInfo);
            setSpeed(mSpeed);
            start();
        }
    }

    /**
     * 切换清晰度
     *
     * @param mode PlayMode
     */
    @Override
    public void switchRate(PlayMode mode) {

        LogManager.addLogCNMediaplayer(217, "switchRate");
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        if (videoInfo.getFlag() == Const.LIVE && !videoInfo.getParam().isPlayerUrl() && videoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) videoInfo;
            //视频切换
            if (mode.getType() == 3 || mode.getType() == 4) {
                if (!liveVideoInfo.isHasVideoCopyright()) {
                    videoInfo.addStatus(StatusVideoInfo.SWITCH_RATE_VIDEO_NO_COPYRIGHT);
                    onAnalyzeTargetVideoSync();
                    super.stopPlayback();
                    release();
                    return;
                }
            } else if (mode.getType() == 1 && !liveVideoInfo.isHasAudioCopyright()) {
                videoInfo.addStatus(StatusVideoInfo.SWITCH_RATE_AUDIO_NO_COPYRIGHT);
                onAnalyzeTargetVideoSync();
                super.stopPlayback();
                release();
                return;
            }
        }

        if (videoInfo.getFlag() == Const.VOD && !videoInfo.getParam().isPlayerUrl() && videoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) videoInfo;
            //视频切换
            if (mode.getType() == 3 || mode.getType() == 4) {
                if (!vodVideoInfo.isHasVideoCopyright()) {
                    videoInfo.addStatus(StatusVideoInfo.SWITCH_RATE_VIDEO_NO_COPYRIGHT);
                    onAnalyzeTargetVideoSync();
                    super.stopPlayback();
                    release();
                    return;
                }
            } else if (mode.getType() == 1 && !vodVideoInfo.isHasAudioCopyright()) {
                videoInfo.addStatus(StatusVideoInfo.SWITCH_RATE_AUDIO_NO_COPYRIGHT);
                onAnalyzeTargetVideoSync();
                super.stopPlayback();
                release();
                return;
            }
        }
        // Skips the switch only when the mode is type 1 and the flag is neither Const.LIVE nor
        // Const.VOD.
        if (mode.getType() != 1 || videoInfo.getFlag() == Const.LIVE || videoInfo.getFlag() == Const.VOD) {
            // The position is read before release, and the stored seek position wins only for a
            // feed-audio-to-video switch when it is above 0.
            long seekPosition = getCurrentPosition();
            //音频转视频时优先使用已记录的位置
            if (videoInfo.isFeedAudioToVideo() && videoInfo.getSeekPosition() > 0) {
                seekPosition = videoInfo.getSeekPosition();
            }
            release();
            // Statuses are reset before the new mode and position are set. The SWITCH_RATE sync
            // then puts the player back into STATE_LOADING.
            videoInfo.reset(StatusVideoInfo.PLAYER_STATUS);
            videoInfo.setPlayMode(mode);
            //恢复播放位置
            videoInfo.setSeekPosition(seekPosition);
            videoInfo.setReload(false);
            onMediaPlayerStateSync(StatusVideoInfo.PLAYER_SWITCH_RATE);
            // 开始播放
            playVideoInfo(videoInfo);
            setSpeed(mSpeed);
            start();
        }
    }

    /**
     * VDN 错误信息
     * @param queryUrl 地址
     * @param error 解析异常
     * @param json 返回内容
     */
    @Override
    public void onVdnJsonError(String queryUrl, Exception error, String json) {
        // Ignored when there is no info, no query URL or no exception. The response text is stored
        // as given.
        LogManager.addLogCNMediaplayer(203, "onVdnJsonError");
        CNVideoInfo currentVideoInfo = getCurrentVideoInfo();
        if (currentVideoInfo == null || TextUtils.isEmpty(queryUrl) || error == null) {
            return;
        }
        currentVideoInfo.setVdnUrl(queryUrl);
        currentVideoInfo.setVdnResponseStr(json);
        currentVideoInfo.setVdnJsonException(error);
        onMediaPlayerStateSync(StatusVideoInfo.VDN_JSON_ERROR);
    }

    /**
     * 直播 CDN 访问失败的信息
     * @param errorUrl
     * @param code
     * @param msg
     */
    @Override
    public void onLiveNewVdnError(String errorUrl, String code,String msg) {

        // Reached from onError with the failing path. The code may be empty, but an empty URL or
        // message drops the report.
        CNVideoInfo currentVideoInfo = getCurrentVideoInfo();
        if (currentVideoInfo == null || TextUtils.isEmpty(errorUrl) || TextUtils.isEmpty(msg)) {
            return;
        }
        currentVideoInfo.setNewVdnErrorTrackerUrl(errorUrl);
        currentVideoInfo.setNewVdnErrorTrakkerMsg(msg);
        currentVideoInfo.setNewVdnErrorTrakkerCode(code);

        onMediaPlayerStateSync(StatusVideoInfo.LIVE_NEW_VDN_ERROR);
    }


    /**
     * 重新创建播放源并分析
     */
    @Override
    public void replay() {
        // Restarts from zero at normal speed. Setting isPrepareAsync before analysis means a
        // successful analysis plays immediately.
        LogManager.addLogCNMediaplayer(214, "replay");
        release();
        mCurrentState = STATE_LOADING;
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        videoInfo.setSeekPosition(0);
        videoInfo.setReload(false);
        videoInfo.reset(StatusVideoInfo.PLAYER_STATUS);
        videoInfo.stickStamp();
        videoInfo.setSpeed(1.0f);
        isPrepareAsync = true;
        start();
        analyzeTargetVideo();
    }

    /**
     * 重新加载视频源
     */
    @Override
    public void retry() {
        // Unlike replay, it discards VDN data but keeps the current or saved position and the
        // speed, and marks the info as a reload.
        LogManager.addLogCNMediaplayer(215, "retry");
        CNVideoInfo videoInfo = getCurrentVideoInfo();
        resetVdnInfo(videoInfo);
        long seekPosition = getCurrentPosition();
        if (seekPosition <= 0) {
            seekPosition = videoInfo.getSeekPosition();
        }
        LogUtils.i("CNVideoView", "-->> retry() currentPosition=" + seekPosition);
        release();
        //视频模式下沿用当前清晰度
        PlayMode playMode = videoInfo.getPlayMode();
        // For a mode of type 3, its definition is copied into the request parameters, so the new
        // analysis selects the same definition.
        if (playMode != null && playMode.getType() == 3) {
            Definition definition = videoInfo.getPlayMode().getDefinition();
            if (definition != null) {
                videoInfo.getParam().setDefinition(definition);
            }
        }
        mCurrentState = STATE_LOADING;
        videoInfo.setSpeed(mSpeed);
        videoInfo.reset(StatusVideoInfo.PLAYER_STATUS);
        videoInfo.setSeekPosition(seekPosition);
        videoInfo.setReload(true);
        videoInfo.stickStamp();
        isPrepareAsync = true;
        start();
        analyzeTargetVideo();
    }

    /**
     * 当前视频是否为 DRM
     */
    @Override
    public boolean isDrm() {
        // Answers from the current info, not from the player's own DRM setting.
        return getCurrentVideoInfo().isDrm();
    }

    /**
     * 更新时间戳
     */
    @Override
    public void updateStamp() {
        // Requires both a presenter and an info. It updates the info's stamp first, then the
        // presenter's.
        if (mVideoPresenter != null && getCurrentVideoInfo() != null) {
            getCurrentVideoInfo().stickStamp();
            mVideoPresenter.updateStamp();
        }
    }

}
