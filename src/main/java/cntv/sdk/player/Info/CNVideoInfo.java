package cntv.sdk.player.Info;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.base.IBaseMediaPlayer;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.code.ICNMediaPlayer;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.PlayerConfig;
import cntv.sdk.player.param.LiveParam;
import cntv.sdk.player.param.Param;
import cntv.sdk.player.param.VodParam;
import cntv.sdk.player.param.VodUrlParam;
import cntv.sdk.player.tool.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * T is used only by the unchecked cast in getParam; the field itself is stored as the base Param
 * type.
 */
public abstract class CNVideoInfo <T extends Param> extends StatusVideoInfo {

    /**
     * Holds one of the Const play codes, such as LIVE, VOD, TIMESHIFT or BACK, and selects the
     * branch taken in getDataSource and setSeekPosition.
     */
    private int flag = 0;
    /**
     * Copied from param.isUseP2P() in the constructor and never changed afterwards, because no
     * setter exists for it.
     */
    private boolean isTencentP2P = false;
    /**
     * Passed to PlayMode.getHostUrl by getHostUrl and changed through setPlayUrlP2P.
     */
    private boolean isPlayUrlP2P = false;
    /**
     * May be null; getCrumbs, getUserId, isCloseConviva and isMusicStart guard against null, but
     * getDataSource, getDefinition, getDefinitions and getVideoProfileType dereference it
     * directly, so they require a param.
     */
    protected Param param;
    private int videoWidth;//当前视频的宽
    private int videoHeight;//当前视频的高
    /**
     * The current selection; besides setPlayMode it is also replaced as a side effect of
     * defPlayMode, setPlayModeList and setAudioList.
     */
    private PlayMode playMode;
    private List<PlayMode> playModeList;//清晰度列表
    private List<PlayMode> subTitleList;//字幕列表
    private List<PlayMode> audioList;//配音列表
    private List<PlayMode> timeShiftModeList;//时移列表
    private List<PlayMode> liveModeList;//直播频道列表
    private ICNMediaPlayer mediaPlayer;
    private String mSubtitleLang;
    /**
     * Kept in milliseconds; setSeekPosition forces it to 0 for the LIVE and TIMESHIFT flags.
     */
    private long seekPosition;//用于seekTo
    /**
     * Starts at 0, so getSpeed returns 1.0 until a speed of at least 0.5 is set.
     */
    private float mSpeed;//速度
    private boolean isCarousel =false;
    private boolean isEnableProgramPolling= true;
    private boolean isReload = false;//是否是重新加载
    private boolean isPrepareData;
    /**
     * Returned by reference from getRecordsPlayMode; this class never adds to it, so any contents
     * come from callers changing the list directly.
     */
    private LinkedList<PlayMode> recordsPlayMode = new LinkedList<>();//记录播放的播放模式
    /**
     * Type of the previous playMode, or -1 when there was none; isComparePlayType reads it.
     */
    private int oldType = -1;
    private PlayerConfig mPlayerConfig;
    private Exception vdnJsonException;
    private VideoErrorInfo playerErrorInfo;
    private VideoErrorInfo drmErrorInfo;
    private VideoErrorInfo p2pErrorInfo;
    private VideoErrorInfo authErrorInfo;

    private boolean isResetVdnInfo = false;//是否重置vdn信息

    private String is05hbss = "";
    private String hbss = "";

    /**
     * getCdnSipCip reads indices 0 and 1 of this array, so a non-null value needs at least two
     * elements.
     */
    private String cdnSipCip[];
    //固定前置
    private String mVideoHttpHost = "http://127.0.0.2";
    private boolean appendUrlParmas = true;
    private String flowFreeIp;//流量免费的ip地址

    private boolean enableWanosRender = false;
    private int wanosType = 0;
    /**
     * Chooses which of the two fixed labels getDefaultPlayerVersion returns.
     */
    private boolean mKernelType;
    private boolean isFeedAudioToVideo = false;

    /**
     * Applies the global program-polling default from CNPlayer. When param is null the P2P flag
     * keeps its false default.
     */
    protected CNVideoInfo(int flag, Param param) {
        this.flag = flag;
        this.param = param;
        setEnableProgramPolling(CNPlayer.INSTANCE.isDefaultEnableProgramPolling());

        //使用腾讯的p2p
        if (param != null)
            isTencentP2P = param.isUseP2P();
    }

    /**
     * Used only by getPlayerVersion, when no player is attached.
     */
    private String getDefaultPlayerVersion() {
        if (!mKernelType) {
            return "230823D";
        }
        return "2.15.1";
    }
    public void clearCdnSipCip(){
        cdnSipCip = null;
    }

    public void setCdnSipCip(String[] cdnSipCip) {
        this.cdnSipCip = cdnSipCip;
    }
    public abstract String getAudioNoCopyrigth();

    public abstract String getVideoNoCopyright();

    public abstract boolean isDrm();

    public abstract boolean isFreeVideo();

    public abstract boolean isHasVideoCopyright();

    public abstract boolean isHasAudioCopyright();

    /**
     * Without a player, returns the stored array itself, which may be null. With a player, it also
     * replaces extraMap with player.getExtra() and builds a new two-element array. The player's
     * pair is preferred, then the stored pair, then "0","0". For example, when the player returns
     * null and nothing is stored, the result is {"0","0"}.
     */
    public String[] getCdnSipCip() {
        if (mediaPlayer == null) return cdnSipCip;

        String[] strings = new String[2];
        String[] sipCip = mediaPlayer.getSipCip();
        extraMap = mediaPlayer.getExtra();

        if (sipCip != null) {
            strings[0] = sipCip[0];
            strings[1] = sipCip[1];
        } else if (cdnSipCip != null) {
            String[] cdnSipCip = this.cdnSipCip;
            strings[0] = cdnSipCip[0];
            strings[1] = cdnSipCip[1];
        } else {
            strings[0] = "0";
            strings[1] = "0";
        }
        return strings;
    }

    /**
     * Returns "" here, so under the TIMESHIFT flag getDataSource falls through to the vdn
     * addresses unless a subclass overrides this.
     */
    public String getTimeShiftPath() {
        return "";
    }

    /**
     * Same as getTimeShiftPath, but for the BACK flag.
     */
    public String getBackPath() {
        return "";
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The cast is not checked at runtime; a wrong T shows up as a ClassCastException where the
     * caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public T getParam() {
        return (T) param;
    }

    public String getCrumbs() {
        return param == null ? "" : param.getCrumbs();
    }

    public String getPath() {
        PlayMode playMode = this.playMode;
        return playMode == null ? "" : playMode.getPlayUrl();
    }

    public String getHostUrl() {
        PlayMode playMode = this.playMode;
        return playMode == null ? "" : playMode.getHostUrl(isPlayUrlP2P);
    }

    /**
     * Resolves the address in three stages; each stage can replace the result of the stage before
     * it.
     */
    public String getDataSource() {
        String path = mediaPlayer == null ? "" : mediaPlayer.getDataSource();

        //本地播放地址需要加上固定前置
        if (param.isPlayerUrl() && param instanceof VodUrlParam) {
            VodUrlParam vodUrlParam= (VodUrlParam) param;
            if(!TextUtils.isEmpty(path) && path.contains(vodUrlParam.getLocalPath())){
                path = mVideoHttpHost + path;
            }
        }

        //如果地址为空，使用参数本身
        if (TextUtils.isEmpty(path)) {
            // Only VOD, LIVE, TIMESHIFT and BACK have cases; under LOCAL or NONE the path stays
            // empty and the vdn fallback below decides.
            switch (getFlag()) {
                case Const.VOD: {
                    path = getPath();
                }
                break;
                case Const.LIVE: {
                    path = getPath();
                }
                break;
                case Const.TIMESHIFT: {
                    path = getTimeShiftPath();
                }
                break;
                case Const.BACK: {
                    path = getBackPath();
                }
                break;
            }
        }
        //地址无效时使用vdn地址
        if (!isStatus(PLAYER_RENDERING) && (TextUtils.isEmpty(path) || !path.startsWith("http"))) {
            if(TextUtils.isEmpty(getVdnUrl())){
                path = getvUrlTracker001();
            }else{
                path = getVdnUrl();
            }
        }
        return path;
    }

    /**
     * Returns param's default definition, which setPlayModeList and setAudioList compare by
     * identity.
     */
    public Definition getDefinition() {
        Definition definition = param.getDefinition();
        if (definition != null) {
            LogUtils.i("Definition", "默认码率是" + definition.getName());
        }
        return definition;
    }

    public ArrayMap<Definition, BitrateBean> getDefinitions() {
        return param.getDefinitions();
    }

    public String getVideoProfileType() {
        return param.getVideoProfileType();
    }

    public String getUserId() {
        return param == null ? "" : param.getUserId();
    }

    /**
     * Checks the first quality entry and makes it current, returning null when the list is null or
     * empty. It leaves the checked flags of other entries as they are.
     */
    public PlayMode defPlayMode() {
        List<PlayMode> playModeList = this.playModeList;

        if (playModeList != null && playModeList.size() > 0) {
            PlayMode playMode = playModeList.get(0);
            playMode.setChecked(true);
            this.playMode = playMode;
            return playMode;
        }
        return null;
    }

    /**
     * Returns the first checked quality entry, or the first entry when none is checked, without
     * changing any state; returns null for a null or empty list.
     */
    public PlayMode getVideoPlayMode() {
        List<PlayMode> playModeList = this.playModeList;

        if (playModeList != null && playModeList.size() > 0) {
            for (PlayMode playMode : playModeList) {
                if (playMode.isChecked()) {
                    return playMode;
                }
            }
            return this.playModeList.get(0);
        }
        return null;
    }

    public List<PlayMode> getAudioList() {
        return audioList == null ? new ArrayList<>() : audioList;
    }

    /**
     * Same lookup as getVideoPlayMode, but over the audio list.
     */
    public PlayMode getAudioPlayMode() {
        List<PlayMode> audioList = this.audioList;

        if (audioList != null && audioList.size() > 0) {
            for (PlayMode playMode : audioList) {
                if (playMode.isChecked()) {
                    return playMode;
                }
            }
            return this.audioList.get(0);
        }
        return null;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }


    /**
     * Records the previous mode's type in oldType before replacing it, so isComparePlayType can
     * compare the two. A null argument clears playMode and returns early.
     */
    public void setPlayMode(PlayMode playMode) {
        if (this.playMode != null) {
            this.oldType = this.playMode.getType();
        } else {
            oldType = -1;
        }
        //防止崩溃
        this.playMode = playMode;
        if(this.playMode == null) return;

        this.playMode.setChecked(true);
        // Types 3 and 4 are kept in the quality list and type 1 in the audio list; any other type
        // is only marked checked.
        switch (playMode.getType()) {
            case 3:
            case 4:
            {
                List<PlayMode> playModeList = this.playModeList;
                List<PlayMode> oldList;
                if (playModeList != null) {
                    oldList = playModeList;
                } else {
                    oldList = new ArrayList<>();
                    this.playModeList = oldList;
                }
                // Unchecks every other entry, using equals(), so the given mode ends up as the
                // only checked entry.
                for (PlayMode playMode1 : oldList) {
                    if (!playMode.equals(playMode1)) {
                        playMode1.setChecked(false);
                    }
                }
                // When the list already existed, the mode is not appended even if it is missing
                // from it; only a newly created list receives it. For example, with playModeList
                // null, a type 3 mode produces a new list holding just that mode.
                if (oldList == playModeList) {
                    break;
                }
                oldList.add(playMode);
            }
            break;

            case 1:
            {
                List<PlayMode> audioList = this.audioList;
                List<PlayMode> oldList;
                if (audioList != null) {
                    oldList = audioList;
                } else {
                    oldList = new ArrayList<>();
                    this.audioList = oldList;
                }
                for (PlayMode playMode1 : oldList) {
                    if (!playMode.equals(playMode1)) {
                        playMode1.setChecked(false);
                    }
                }
                // Same rule as the quality branch: only a newly created audio list gets the mode
                // appended.
                if (oldList == audioList) {
                    break;
                }
                oldList.add(playMode);
            }
            break;

            default: {
            }
        }

    }

    public List<PlayMode> getPlayModeList() {
        return playModeList;
    }

    //视频码率列表
    public void setPlayModeList(List<PlayMode> playModeList) {
        this.playModeList = playModeList;
        if (playModeList != null) {
            LogUtils.i("码率", playModeList.toString());
            // Checks first for an existing choice, so the default-definition match below applies
            // only when nothing was chosen.
            boolean hasChecked = false;
            for (PlayMode mode : playModeList) {
                if (mode.isChecked()) {
                    hasChecked = true;
                    break;
                }
            }
            for (PlayMode playMode : playModeList) {

                //bitratetype主要是用于存储码率类型，目前这里存储清晰度vip、登录和免费
                if(param != null){
                    // Type 1 when the definition name is in the VIP list, otherwise 2 when it is
                    // in the login list, otherwise 0; VIP takes precedence over login. This
                    // tagging is skipped when param is null.
                    if(param.getVipBitrate().contains(playMode.getDefinition().getName())){
                        playMode.setBitrateType(1);
                    }else{
                        playMode.setBitrateType(param.getLoginBitrate().contains(playMode.getDefinition().getName()) ? 2 : 0);
                    }
                }

                //自己选择的或者默认选择的
                if (playMode.isChecked() || (!hasChecked && playMode.getDefinition() == getDefinition())) {
                    playMode.setChecked(true);
                    this.playMode = playMode;
                }

            }

        }
    }

    public List<PlayMode> getSubTitleList() {
        return subTitleList == null ? new ArrayList<>() : subTitleList;
    }

    //字幕轨道列表
    public void setSubTitleList(List<PlayMode> subTitleList) {
        this.subTitleList = subTitleList;
    }

    //配音轨道列表
    public void setAudioList(List<PlayMode> audioList) {
        this.audioList = audioList;
        if (audioList != null) {
            for (PlayMode playMode : audioList) {
                //自己选择的或者默认选择的
                if (playMode.getDefinition() == getDefinition() || playMode.isChecked()) {
                    playMode.setChecked(true);
                    this.playMode = playMode;
                }

            }
        }
    }

    public boolean checkParam() {
        return true;
    }

    public List<PlayMode> getTimeShiftModeList() {
        return timeShiftModeList;
    }

    //时移列表
    public void setTimeShiftModeList(List<PlayMode> timeShiftModeList) {
        this.timeShiftModeList = timeShiftModeList;
    }

    /**
     * Clamps on read and writes the clamped value back. Values above 2 become 2.0, and values
     * below 0.5 become 1.0, not 0.5. For example, 3 gives 2.0, 0.3 gives 1.0, and the unset 0
     * gives 1.0.
     */
    public float getSpeed() {
        if (mSpeed > 2) {
            mSpeed = 2.0f;
        } else if (mSpeed < 0.5) {
            mSpeed = 1.0F;
        }
        return mSpeed;
    }

    public void setSpeed(float mSpeed) {
        this.mSpeed = mSpeed;
    }

    public List<PlayMode> getLiveModeList() {
        return liveModeList;
    }

    public void setLiveModeList(List<PlayMode> liveModeList) {
        this.liveModeList = liveModeList;
    }


    /**
     * Returns the underlying player held inside the ICNMediaPlayer wrapper, or null when none is
     * attached.
     */
    public IBaseMediaPlayer getMediaPlayer() {
        return mediaPlayer == null ? null : mediaPlayer.getMediaPlayer();
    }

    public void setMediaPlayer(ICNMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public String getPlayerType() {
        return mediaPlayer == null ? "" : mediaPlayer.getPlayerType();
    }

    public long getCurrentBitrate() {
        return mediaPlayer == null ? 0 : mediaPlayer.getBitRate();
    }

    /**
     * Integer division truncates, so 1999 ms gives 1.
     */
    public long getCurrentPositionSecond() {
        return getCurrentPositionMillis() / 1000;
    }

    public long getCurrentPositionMillis() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDurationSecond() {
        return getDurationMillis() / 1000;
    }

    public long getDurationMillis() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public String getSubtitleLang() {
        return mSubtitleLang;
    }

    public void setSubtitleLang(String mSubtitleLang) {
        this.mSubtitleLang = mSubtitleLang;
    }

    public int getBufferPercentage() {
        return mediaPlayer == null ? 0 : mediaPlayer.getBufferPercentage();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    /**
     * LIVE stores 0. TIMESHIFT stores 0 and, for a LiveVideoInfo, turns the offset into an
     * absolute time; for example, a begin time of 1000000 and a seek of 30000 give
     * setTimeShift(1030000). Every other flag stores the value unchanged, in milliseconds.
     */
    public void setSeekPosition(long seekPosition) {
        switch (flag) {
            case Const.LIVE: {
                this.seekPosition = 0;
            }
            break;
            case Const.TIMESHIFT: {
                this.seekPosition = 0;
                if (this instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideoInfo = (LiveVideoInfo) this;
                    liveVideoInfo.setTimeShift(liveVideoInfo.getBeginTimeMillis() + seekPosition);
                }
            }
            break;
            default: {
                this.seekPosition = seekPosition;
            }
        }
    }

    public long getSeekPositionSecond() {
        return seekPosition / 1000;
    }

    /**
     * Goes through setSeekPosition, so the same per-flag rules apply after the conversion to
     * milliseconds.
     */
    public void setSeekPositionSecond(long seekPositionSecond) {
        setSeekPosition(seekPositionSecond * 1000);
    }

    public boolean isCarousel() {
        return isCarousel;
    }

    public void setCarousel(boolean carousel) {
        isCarousel = carousel;
    }

    public boolean isEnableProgramPolling() {
        return isEnableProgramPolling;
    }

    public void setEnableProgramPolling(boolean enableProgramPolling) {
        isEnableProgramPolling = enableProgramPolling;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public LinkedList<PlayMode> getRecordsPlayMode() {
        return recordsPlayMode;
    }

    /**
     * True only when both the previous and the current modes exist and share a type; it is false
     * after the first selection, because oldType is then -1.
     */
    public boolean isComparePlayType() {
        return playMode != null && oldType != -1 && oldType == playMode.getType();
    }

    public boolean isPrepareData() {
        return isPrepareData;
    }

    public void setPrepareData(boolean prepareData) {
        isPrepareData = prepareData;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setPlayUrlP2P(boolean isP2P) {
        LogUtils.i("p2p_state", "play url isP2P:" + isP2P);
        isPlayUrlP2P = isP2P;
    }

    public boolean isAutoDefinition() {
        return playMode != null && playMode.isAutoDefinition();
    }

    /**
     * 是否关闭Conviva
     *
     * @return true 关闭
     */
    public boolean isCloseConviva() {
        // With no param, this returns true.
        return param != null ? param.isCloseConviva() : true;
    }

    /**
     * Type 1 is the same type that setPlayMode routes to the audio list.
     */
    public boolean isAudioTv() {
        if (playMode == null) return false;
        return playMode.getType() == 1;
    }

    public boolean isTencentP2P() {
        return isTencentP2P;
    }

    public boolean isPlayUrlP2P() {
        return isPlayUrlP2P;
    }

    /**
     * The attached player's version takes priority over the default label.
     */
    public String getPlayerVersion() {
        return mediaPlayer == null ? getDefaultPlayerVersion() : mediaPlayer.getPlayerVersion();
    }

    public String getIs05hbss() {
        return is05hbss;
    }

    public void setIs05hbss(String in05hbss) {
        this.is05hbss = in05hbss;
    }

    public PlayerConfig getPlayerConfig() {
        return mPlayerConfig;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.mPlayerConfig = playerConfig;
    }

    /**
     * 获取视频地址解析报错信息
     */
    public Exception getVdnJsonException() {
        return vdnJsonException;
    }

    /**
     * 设置视频地址解析报错信息
     */
    public void setVdnJsonException(Exception exception) {
        this.vdnJsonException = exception;
    }

    /**
     * 获取播放器报错信息
     */
    public VideoErrorInfo getPlayerErrorInfo() {
        return playerErrorInfo;
    }

    /**
     * 设置播放器错误信息
     */
    public void setPlayerErrorInfo(VideoErrorInfo playerErrorInfo) {
        this.playerErrorInfo = playerErrorInfo;
    }

    /**
     * 获取drm报错信息
     */
    public VideoErrorInfo getDrmErrorInfo() {
        return drmErrorInfo;
    }

    /**
     * 设置drm错误信息
     */
    public void setDrmErrorInfo(VideoErrorInfo errorInfo) {
        this.drmErrorInfo = errorInfo;
    }

    /**
     * 获取p2p 报错信息
     */
    public VideoErrorInfo getP2pErrorInfo() {
        return p2pErrorInfo;
    }

    /**
     * 设置p2p 错误信息
     */
    public void setP2pErrorInfo(VideoErrorInfo errorInfo) {
        this.p2pErrorInfo = errorInfo;
    }

    public void setAuthErrorInfo(VideoErrorInfo authErrorInfo) {
        this.authErrorInfo = authErrorInfo;
    }

    public VideoErrorInfo getAuthErrorInfo() {
        return authErrorInfo;
    }

    /**
     * Used as the last fallback in getDataSource.
     */
    private String vUrlTracker001 = "";//播放地址解析接口中地址
    private String vdnUrl = "";//vdn地址打标 优先使用的字段
    private String vdnResponseStr = "";//vdn接口返回的内容

    /**
     * Despite its name, this returns vdnUrl when vdnUrl is non-empty, and vUrlTracker001 only
     * otherwise.
     */
    public String getvUrlTracker001() {
        if (TextUtils.isEmpty(vdnUrl)) {
            return vUrlTracker001;
        }
        return vdnUrl;
    }

    public void setvUrlTracker001(String vUrlTracker001) {
        this.vUrlTracker001 = vUrlTracker001;
    }

    public String getVdnUrl() {
        return vdnUrl;
    }

    public void setVdnUrl(String vdnUrl) {
        this.vdnUrl = vdnUrl;
    }


    public String getNewVdnErrorTrackerUrl() {
        return newVdnErrorTrackerUrl;
    }

    public void setNewVdnErrorTrackerUrl(String newVdnErrorTrackerUrl) {
        this.newVdnErrorTrackerUrl = newVdnErrorTrackerUrl;
    }

    public String getNewVdnErrorTrakkerMsg() {
        return newVdnErrorTrakkerMsg;
    }

    public void setNewVdnErrorTrakkerMsg(String newVdnErrorTrakkerMsg) {
        this.newVdnErrorTrakkerMsg = newVdnErrorTrakkerMsg;
    }

    public String getNewVdnErrorTrakkerCode() {
        return newVdnErrorTrakkerCode;
    }

    public void setNewVdnErrorTrakkerCode(String newVdnErrorTrakkerCode) {
        this.newVdnErrorTrakkerCode = newVdnErrorTrakkerCode;
    }

    public String getVdnResponseStr() {
        return vdnResponseStr;
    }

    public void setVdnResponseStr(String vdnResponseStr) {
        this.vdnResponseStr = vdnResponseStr;
    }

    public boolean isResetVdnInfo() {
        return isResetVdnInfo;
    }

    public void setResetVdnInfo(boolean resetVdnInfo) {
        isResetVdnInfo = resetVdnInfo;
    }

    public boolean isMusicStart() {
        if (param instanceof LiveParam) {
            LiveParam liveParam = (LiveParam) param;
            return liveParam.isMusic();
        } else if (param instanceof VodParam) {
            VodParam vodParam = (VodParam) param;
            return vodParam.isMusic();
        } else {
            return false;
        }
    }

    /**
     * Holds whatever getCdnSipCip last copied from the player, so it is null if the player
     * returned null.
     */
    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    private Map<String, String> extraMap = new HashMap<>();

    public boolean isSuspendFromUser() {
        return suspendFromUser;
    }

    public void setSuspendFromUser(boolean suspendFromUser) {
        this.suspendFromUser = suspendFromUser;
    }

    private boolean suspendFromUser = false;//是否用户暂停播放

    public String getFlowFreeIp() {
        return flowFreeIp;
    }

    /**
     * Null becomes "", and other values are trimmed. isFlowFree is false before any set (null) and
     * after a blank set, for example "  " becomes "".
     */
    public void setFlowFreeIp(String flowFreeIp) {
        this.flowFreeIp = flowFreeIp == null ? "" : flowFreeIp.trim();
    }

    public boolean isFlowFree() {
        return flowFreeIp != null && flowFreeIp.length() > 0;
    }

    private String newVdnErrorTrackerUrl = "";
    private String newVdnErrorTrakkerMsg = "";
    private String newVdnErrorTrakkerCode = "";

    public boolean isAppendUrlParmas() {
        return appendUrlParmas;
    }

    public void setAppendUrlParmas(boolean appending) {
        this.appendUrlParmas = appending;
    }

    public boolean isEnableWanosRender() {
        return enableWanosRender;
    }

    public void setEnableWanosRender(boolean enableWanosRender) {
        this.enableWanosRender = enableWanosRender;
    }

    public int getWanosType() {
        return wanosType;
    }

    public void setWanosType(int wanosType) {
        this.wanosType = wanosType;
    }

    public String getHbss() {
        return hbss;
    }

    public void setHbss(String hbss) {
        // Logs every new value before storing it.
        LogUtils.i("Bigdata_event_code","创建新的 hbss:"+hbss);
        this.hbss = hbss;
    }

    /**
     * A stored flag changed only through setPlayerRendering; it is separate from the
     * PLAYER_RENDERING status that getDataSource checks.
     */
    public boolean isPlayerRendering() {
        return playerRendering;
    }

    public void setPlayerRendering(boolean playerRendering) {
        this.playerRendering = playerRendering;
    }

    //播放器是否曾经渲染
    private boolean playerRendering = false;


    private boolean isSupportBackgroundPlay = false;
    //是否支持后台播放
    public boolean isSupportBackgroundPlay() {
        return isSupportBackgroundPlay;
    }
    public void setSupportBackgroundPlay(boolean supportBackgroundPlay) {
        isSupportBackgroundPlay = supportBackgroundPlay;
    }

    /**
     * Changes which default label getPlayerVersion reports while no player is attached.
     */
    public void setKernelType(boolean kernelType) {
        this.mKernelType = kernelType;
    }

    public boolean isKernelType() {
        return mKernelType;
    }

    public boolean isFeedAudioToVideo() {
        return isFeedAudioToVideo;
    }

    public void setFeedAudioToVideo(boolean feedAudioToVideo) {
        isFeedAudioToVideo = feedAudioToVideo;
    }
}
