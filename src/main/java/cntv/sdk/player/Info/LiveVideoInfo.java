package cntv.sdk.player.Info;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Constant;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.EpgProgram;
import cntv.sdk.player.bean.LSChannelInfo;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.bean.SmallEpgBean;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.bean.TimeShiftEpg;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.param.ILiveStrategyParam;
import cntv.sdk.player.param.LiveParam;
import cntv.sdk.player.param.LiveUrlParam;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;
import cntv.sdk.player.tool.TimeUtils;

import java.util.List;
import java.util.Map;

/**
 * @description 直播视频信息
 */
 public class LiveVideoInfo extends CNVideoInfo<LiveParam> {



    /**
     * Object kept for task code through getObject and setObject; nothing else in this class reads
     * it.
     */
    private Object mObject;
    /**
     * Raw start time as given to setBack or setTimeShift; the getters convert it through TimeUtils
     * to seconds or milliseconds on each read, and it stays 0 until set.
     */
    private long beginTime;
    private long endTime;
    /**
     * Holds the same object as strategyParam under another type: param serves channel and URL
     * data, strategyParam serves P2P bitrate maps and the channel-id config.
     */
    private LiveParam param;
    private ILiveStrategyParam strategyParam;
    /**
     * Program matched by updateCurrentProgram; setCopyrightVdnCallUrl and setCopyrightVdnInfo
     * write into it, so their data is only as current as this match.
     */
    private EpgProgram epgPrograms;//当前时间点节目信息
    private VideoErrorInfo liveVdnErrorInfo;//vdn请求错误
    private String liveVdnCallUrl;//请求地址
    private LiveVdnInfo liveVdnInfo;
    private TimeShiftEpg timeShiftEpg;//直播或时移epg
    private SmallEpgBean smallEpgBean;//直播版权
    private VideoErrorInfo timeShiftBackCopyrightErrorInfo;//时移回看调版权
    private VideoErrorInfo timeShiftBackNoHls4ErrorInfo;
    private int liveP2pNoCopyrightCode;//p2p错误码
    private String liveP2pPath;

    /**
     * checkParam reads param without a null check, so a non-null param is expected here.
     */
    public LiveVideoInfo(LiveParam param) {
        super(Const.LIVE, param);
        this.param = param;
        this.strategyParam=param;
    }

    @Override
    public boolean isDrm() {
        // With no param the stream counts as DRM, which keeps the "?contentid" tail in every built
        // URL.
        boolean isDrm = true;
        if (param != null) {
            isDrm = param.isDrm();
        }
        return isDrm;
    }


    @Override
    public boolean isFreeVideo() {
        return false;
    }


    //============================基础方法
    @Override
    public boolean checkParam() {
        // URL-type params need a selected play mode with a non-empty URL and a channel name; other
        // params need both a channel name and id. Example: channel name "A" with id "" gives
        // false.
        boolean isCheck=true;
        if (param.isPlayerUrl()){
            // isPlayerUrl() returning true is taken to mean the param is a LiveUrlParam; any other
            // class throws ClassCastException at this cast.
            LiveUrlParam urlParam=(LiveUrlParam)param;
            // The play-mode list must be copied into the base class before getPlayMode can find a
            // selected mode.
            setPlayModeList(urlParam.getPlayModeList());
            PlayMode playMode=getPlayMode();
            if (playMode==null){
                isCheck=false;
            }else {
                String playUrl  =playMode.getPlayUrl();
                if (TextUtils.isEmpty(getChannelName()) || TextUtils.isEmpty(playUrl)) {
                    isCheck = false;
                }
            }

        }else {
            if (TextUtils.isEmpty(getChannelName()) || TextUtils.isEmpty(getChannelId())) {
                isCheck = false;
            }
        }
        return isCheck;
    }

    //=========================task 方法
    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public void setBack(long startTime, long endTime) {
        // setBeginTime re-matches the program at once; endTime is set afterwards, so that match
        // uses only the begin time.
        setFlag(Const.BACK);
        setBeginTime(startTime);
        setEndTime(endTime);
    }

    public void setTimeShift(long startTime) {
        // endTime is left as it was; getTimeShiftPath appends only begintimeabs.
        setFlag(Const.TIMESHIFT);
        setBeginTime(startTime);
    }


    public void setLiveVdnCallUrl(String liveVdnCallUrl) {
        this.liveVdnCallUrl = liveVdnCallUrl;
        // The URL also goes to the base class's VDN URL, where the later of this and
        // setCopyrightVdnCallUrl wins.
        setVdnUrl(liveVdnCallUrl);
    }

    public void setCopyrightVdnCallUrl(String url) {
        // The URL is kept only when a program is matched; with none it still reaches setVdnUrl,
        // and getCopyrightVdnCallUrl then falls back to getvUrlTracker001.
        if (epgPrograms != null) {
            epgPrograms.setCopyrightVdnCallUrl(url);
        }
        setVdnUrl(url);
    }


    public void setLiveVdnErrorInfo(VideoErrorInfo liveVdnErrorInfo) {
        this.liveVdnErrorInfo = liveVdnErrorInfo;
    }

    public void setLiveP2pPath(String liveP2pPath) {
        this.liveP2pPath = liveP2pPath;
    }

    public void setLiveVdnInfo(LiveVdnInfo liveVdnInfo) {
        this.liveVdnInfo = liveVdnInfo;
        if (liveVdnInfo != null ) {
            // Copies this info's kernel type onto the VDN info; getTestLog reads it there to pick
            // the udrm2 labels.
            liveVdnInfo.setKernelType(isKernelType());
        }
    }

    public void setLiveP2pNoCopyrightCode(int liveP2pNoCopyrightCode) {
        this.liveP2pNoCopyrightCode = liveP2pNoCopyrightCode;
    }

    public void setTimeShiftBackCopyrightErrorInfo(VideoErrorInfo timeShiftBackCopyrightErrorInfo) {
        this.timeShiftBackCopyrightErrorInfo = timeShiftBackCopyrightErrorInfo;
    }

    public void setTimeShiftBackNoHls4ErrorInfo(VideoErrorInfo timeShiftBackNoHls4ErrorInfo) {
        this.timeShiftBackNoHls4ErrorInfo = timeShiftBackNoHls4ErrorInfo;
    }

    public void setTimeShiftEpg(TimeShiftEpg timeShiftEpg) {
        this.timeShiftEpg = timeShiftEpg;
        // The program is re-matched against the current begin time as soon as a schedule arrives.
        updateCurrentProgram(getBeginTimeMillis());
    }

    public void setCopyrightVdnInfo(TimeShiftBackCopyrightVdnInfo copyrightVdnInfo) {
        if (epgPrograms != null) {
            epgPrograms.setCopyrightVdnInfo(copyrightVdnInfo);
        }
    }

    public boolean updateCurrentProgram(long updateTime) {
        boolean isRefresh = false;
        EpgProgram current = getCurrentProgram();
        if (current != null && current.isCurrentPlay(updateTime)) {
            //仍在当前节目时间内，不处理
            LogUtils.i("Polling", ">>" + TimeUtils.getDateFormat(updateTime, "yyyyMMdd HH:mm:ss") + "直播(时移)，当前是有版权的-epgProgram");
            return false;
        }
        if (getTimeShiftEpg() == null) {
            if (epgPrograms == null) {
                epgPrograms = new EpgProgram();
            }
            LogUtils.i("Polling", ">>" + TimeUtils.getDateFormat(updateTime, "yyyyMMdd HH:mm:ss") + "直播(时移)，当前是有版权的-getTimeShiftEpg");
            return false;
        }
        EpgProgram update = getTimeShiftEpg().getEpgProgram(updateTime);
        // Example: stored A, lookup B gives true; stored A, lookup null gives true and clears
        // epgPrograms; stored null, lookup null gives false.
        if ((current == null && update != null) || (current != null && !current.equals(update))) {
            isRefresh = true;
        }
        LogUtils.i("Polling", ">>" + TimeUtils.getDateFormat(updateTime, "yyyyMMdd HH:mm:ss") + "直播(时移)，执行下一个版权判断" + isRefresh);
        epgPrograms = update;
        return isRefresh;
    }

    //=======================is方法
    @Override
    public boolean isHasVideoCopyright() {
        return liveVdnInfo != null && liveVdnInfo.isVideo();
    }

    @Override
    public boolean isHasAudioCopyright() {
        return liveVdnInfo != null && liveVdnInfo.isAudio();
    }

    public boolean isHasTimeShiftBackCopyright() {
        return epgPrograms != null && epgPrograms.getCopyrightVdnInfo() != null && epgPrograms.getCopyrightVdnInfo().isVideo();
    }

    public boolean isSupportPD() {
        // Decided only by Definition.PD being a key of the base class's definition map; a null map
        // gives false.
        ArrayMap<Definition,BitrateBean> map= getDefinitions();
        boolean isSupportPD = false;
        if (map != null) {
            isSupportPD = map.containsKey(Definition.PD);
        }
        return isSupportPD;
    }

    public boolean isMusic() {
        return param == null ? false : param.isMusic();
    }

    /*
     * 自动切换p2p
     * */
    public PlayMode isAutoToP2p() {
        // The P2P test looks at the current play URL and is the same for every element, so the
        // result is the first unchecked mode when that URL is P2P, and null otherwise or for an
        // empty list.
        List<PlayMode> playModeList = getPlayModeList();
        if (playModeList != null && playModeList.size() > 0) {
            for (PlayMode p : playModeList) {
                if (isPlayUrlP2P() && !p.isChecked()) {
                    return p;
                }
            }
        }
        return null;
    }

    //====================get方法
    @Override
    public LiveParam getParam() {
        return param;
    }

    public String getPlayserName() {
        return param == null ? "" : param.getPlayserName();
    }

    public long getBeginTimeSecond() {
        // Both time getters delegate the unit handling to TimeUtils and never touch the stored
        // fields.
        return TimeUtils.getTimeSecond(beginTime);
    }

    public long getEndTimeSecond() {
        return TimeUtils.getTimeSecond(endTime);
    }

    public long getBeginTimeMillis() {
        return TimeUtils.getTimeMillis(beginTime);
    }
    public long getEndTimeMillis() {
        return TimeUtils.getTimeMillis(endTime);
    }

    public String getChannelName() {
        return param == null ? "" : param.getChannelName();
    }

    public String getChannelId() {
        return param == null ? "" : param.getChannelId();
    }

    public LSChannelInfo getChannelInfo() {
        return param == null ? null : param.getChannelInfo();
    }

    public String getLiveVdnHls4() {
        // Same tail stripping as the path builders, but with no time parameters and "" without VDN
        // info. Example: a non-DRM "x.m3u8?contentid=7" becomes "x.m3u8".
        if(liveVdnInfo!=null) {
            String hls4Url =getHls4Url();
            if (!isDrm() && hls4Url.contains("?contentid")) {
                hls4Url = hls4Url.substring(0, hls4Url.indexOf("?contentid"));
            }
            return hls4Url;
        }
        return "";
    }

    public String getCopyrightVdnCallUrl() {
        // With no matched program, the URL comes from getvUrlTracker001 in the base class.
        return epgPrograms == null ? getvUrlTracker001() : epgPrograms.getCopyrightVdnCallUrl();
    }

    public EpgProgram getCurrentProgram() {
        return epgPrograms;
    }

    public LiveVdnInfo getLiveVdnInfo() {
        return liveVdnInfo;
    }

    public SmallEpgBean getSmallEpgBean() {
        return smallEpgBean;
    }

    public TimeShiftEpg getTimeShiftEpg() {
        return timeShiftEpg;
    }

    //p2p码流信息
    public Map<String, String> getLSBitrateInfo() {
        // The P2P maps come from the strategy view of the param; null when there is no param.
        return strategyParam==null?null:strategyParam.getLSBitrateInfo();
    }

    //p2p回源率信息
    public Map<String, String> getLSCdnBitrateInfo() {
        return strategyParam==null?null:strategyParam.getLSCdnBitrateInfo();
    }


    //=======================直播拼接参数
    public VideoErrorInfo getLiveVdnErrorInfo() {
        return liveVdnErrorInfo;
    }

    public String getLiveVdnCallUrl() {
        return liveVdnCallUrl;
    }

    //copyright

    public VideoErrorInfo getTimeShiftBackCopyrightErrorInfo() {
        return timeShiftBackCopyrightErrorInfo;
    }

    public VideoErrorInfo getTimeShiftBackNoHls4ErrorInfo() {
        return timeShiftBackNoHls4ErrorInfo;
    }

    public int getLiveP2pNoCopyrightCode() {
        return liveP2pNoCopyrightCode;
    }

    public String getLiveP2pPath() {
        return liveP2pPath;
    }

    public TimeShiftBackCopyrightVdnInfo getCopyrightVdnInfo() {
        return epgPrograms == null ? null : epgPrograms.getCopyrightVdnInfo();
    }

//============================info方法
    public String getLiveVdnHls6() {
        return liveVdnInfo == null || liveVdnInfo.getHls_url() == null ? "" : liveVdnInfo.getHls_url().getHls6();
    }


    /**
     * Builds multi-line debug text from the source tag, the DRM label and the two static play and
     * VDN addresses; no VDN info or any exception gives "".
     */
    public String getTestLog() {
        try {
            if (liveVdnInfo == null) {
                return "";
            }
            String hlsType = "";
            String play = "";
            String drm = "";
            String vdn = "";
            // Tags 0, 1 and 2 name the main, backup and fallback HLS source; any other tag leaves
            // the label empty.
            switch (liveVdnInfo.getSourceUrlTag()) {
                case 0:
                    hlsType = "mainfest hls";
                    break;
                case 1:
                    hlsType = "backup hls";
                    break;
                case 2:
                    hlsType = "兜底 hls";
                    break;
                default:
                    break;
            }
            boolean isTimeShift = getFlag() == Const.TIMESHIFT;
            if (liveVdnInfo.isDwk()) {
                drm = "大王卡：" + (isTimeShift ? "hls_udrm_dwk_timeshift" : "hls_udrm_dwk");
            } else {
                // Only the exact string "1" marks an encrypted stream; null or any other value
                // counts as clear, and the kernel type and time-shift flag then pick one of four
                // labels.
                if (!"1".equals(liveVdnInfo.getDrm())) {
                    drm = "清流：" + "hls_nd";
                } else {
                    drm = "加密流: " + (liveVdnInfo.isKernelType() ? (isTimeShift ? "hls_udrm2_timeshift" : "hls_udrm2") : (isTimeShift ? "hls_udrm_timeshift" : "hls_udrm"));
                }
            }
            play = "\n  播放地址来源：" + hlsType;
            // Both addresses are read from static fields on Constant, not from this object.
            play += "\n 播放地址：" + Constant.currentPlayUrl;

            vdn += "\n VDN请求地址：" + Constant.currentVdnUrl;

            return drm + play + vdn;
        } catch (Exception e) {

        }
        return "";

    }


    //================================play方法


    @Override
    public String getBackPath() {
        // Playback URL: HLS4 without the non-DRM contentid tail, plus both absolute times.
        // Example: "x.m3u8?b=1" with getBeginTimeMillis 1000 and getEndTimeMillis 2000 gives
        // "x.m3u8?b=1&begintimeabs=1000&endtimeabs=2000".
        String url = "";
        try {
            url =getHls4Url();
            if (!isDrm() && url.contains("?contentid")) {
                url = url.substring(0, url.indexOf("?contentid"));
            }
            // Uses "&" when a "?" appears after position 0 and "?" otherwise, so an empty HLS4
            // yields "?begintimeabs=...".
            url += url.indexOf("?") > 0 ? "&" : "?";
            return url + "begintimeabs=" + getBeginTimeMillis() + "&" + "endtimeabs=" + getEndTimeMillis();
        } catch (Exception e) {

        }
        return "";
    }

    @Override
    public String getTimeShiftPath() {
        // Time-shift form: same steps as getBackPath but without endtimeabs.
        String url = "";
        try {
            url = getHls4Url();
            if (!isDrm() && url.contains("?contentid")) {
                url = url.substring(0, url.indexOf("?contentid"));
            }
            url += url.indexOf("?") > 0 ? "&" : "?";
            return url + "begintimeabs=" + getBeginTimeMillis();
        } catch (Exception e) {

        }
        return "";
    }

    public String getBackUpUrl(boolean noEndTime, String currentPlayUrl) {
        // Same steps as the two builders but on a caller-supplied URL; noEndTime picks the
        // time-shift form. A null currentPlayUrl throws inside the try and yields "".
        String url = "";
        try {
            url = currentPlayUrl;
            if (!isDrm() && url.contains("?contentid")) {
                url = url.substring(0, url.indexOf("?contentid"));
            }
            url += url.indexOf("?") > 0 ? "&" : "?";
            url += "begintimeabs=" + getBeginTimeMillis();
            url += noEndTime ? "" : "&endtimeabs=" + getEndTimeMillis();
        } catch (Exception e) {
            return "";
        }
        return url;
    }

    @Override
    public String getAudioNoCopyrigth() {
        String less = "";
        if (getFlag() == Const.LIVE) {
            if (liveVdnInfo != null) {
                less = liveVdnInfo.getAudioTips();
            }
        } else {
            if (epgPrograms != null) {
                TimeShiftBackCopyrightVdnInfo timeShiftBackVdnInfo = epgPrograms.getCopyrightVdnInfo();
                if (timeShiftBackVdnInfo != null) {
                    less = timeShiftBackVdnInfo.getAudioTips();
                }
            }
        }
        return less;

    }

    @Override
    public String getVideoNoCopyright() {
        String less = "";
        if (getFlag() == Const.LIVE) {
            if (liveVdnInfo != null) {
                less = liveVdnInfo.getVideoTips();
            }
        } else {
            if (epgPrograms != null) {
                TimeShiftBackCopyrightVdnInfo timeShiftBackVdnInfo = epgPrograms.getCopyrightVdnInfo();
                if (timeShiftBackVdnInfo != null) {
                    less = timeShiftBackVdnInfo.getVideoTips();
                }
            }
        }
        return less;

    }

    public boolean inLimitTime(long currentTime) {
        // True when any SmallEpg program reports needCheckCopyright for the time; null entries are
        // skipped, and a missing or empty list gives false.
        if (smallEpgBean != null && smallEpgBean.getCt() != null && smallEpgBean.getCt().size() > 0) {
            for (SmallEpgBean.SmallEpgProgram program : smallEpgBean.getCt()) {
                if (program == null) {
                    continue;
                }
                if (program.needCheckCopyright(currentTime)) {
                    return true;
                }
            }
        }
        return false;
    }


    public String getVToken() {
        return param == null ? "" : param.getvToken();
    }

    public int getVTokenPos() {
        return param == null ? 0 : param.getvTokenPos();
    }

    public String getChannelIdConfig() {
        // With the new VDN switched on, no channel-id config is given; without strategyParam a
        // fixed P2P id is used instead.
        if(CNPlayer.INSTANCE.getUseNewVdn()){
            return "";
        }
        if (strategyParam==null){
            return "pd://cctv_p2p_hd";
        }else {
            return strategyParam.getChannelIdConfig();
        }
    }

    public String getP2pChannelId() {
        // The channel id is appended to the prefix with no separator; a null param leaves just the
        // prefix.
        return "pa://cctv_p2p_hd" + (param == null ? "" : param.getChannelId());
    }


    private  String getHls4Url() {
        String hlsUrl="";
        // The new-VDN switch picks which VDN field supplies HLS4, and the result is "" without VDN
        // info.
        if (CNPlayer.INSTANCE.getUseNewVdn()){
            if (liveVdnInfo!=null){
                hlsUrl=liveVdnInfo.getNewHls4Url();
            }
        }else {
            if (liveVdnInfo != null && liveVdnInfo.getHls_url()!=null && !TextUtils.isEmpty(liveVdnInfo.getHls_url().getHls4())) {
                hlsUrl =liveVdnInfo.getHls_url().getHls4();
            }
        }
        // When the param has a bitrate range, the URL goes through StringUtils.replaceUrlParams
        // with key "b" and that range.
        if (param != null && !TextUtils.isEmpty(param.getAdBitrateRange())) {//带宽
            hlsUrl = StringUtils.replaceUrlParams(hlsUrl,"b",param.getAdBitrateRange());
        }
        return hlsUrl;
    }

    private void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        // Passes the value converted through TimeUtils.getTimeMillis, as setTimeShiftEpg does.
        updateCurrentProgram(getBeginTimeMillis());
    }

    public void setEndTime(long endTime) {
        // Stored without re-matching the program, unlike setBeginTime, so only the begin time
        // drives program selection.
        this.endTime = endTime;
    }

    /**
     * 直播epg
     */
    public void setSmallEpgBean(SmallEpgBean smallEpgBean) {
        // Read by inLimitTime and returned by getSmallEpgBean; it does not affect epgPrograms.
        this.smallEpgBean = smallEpgBean;
    }
}
