/*
 * Describes one on-demand video as a request (VodParam) plus, once it arrives, a response
 * (VodVdnInfo), and exposes both to the player. Request-backed getters return "", 0 or false when
 * param is null, and response-backed getters do the same until setVodVdnInfo is called. checkParam
 * validates the request before it is used. setVodVdnInfo copies the DRM priority, kernel type and
 * music flag from the request onto the response, so later checks can read them from either side.
 * getVodHlsUrl builds the stream address from the response, optionally moving it to the request's
 * player host, and getHlsUrlCdn reduces that address to scheme and host.
 */
package cntv.sdk.player.Info;

import android.net.Uri;
import android.text.TextUtils;

import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.bean.VodVideo;
import cntv.sdk.player.param.VodParam;
import cntv.sdk.player.param.VodUrlParam;

public class VodVideoInfo extends CNVideoInfo{
    /**
     * Request that built this object; the getters below fall back to "", 0 or false when it is
     * null.
     */
    private VodParam param;
    /**
     * Response attached later through setVodVdnInfo; response-backed getters return "" or false
     * while it is null.
     */
    private VodVdnInfo vodVdnInfo;
    private String vodVdnCallUrl;
    /**
     * Error results of separate request stages, each only stored and handed back through its own
     * getter and setter.
     */
    private VideoErrorInfo vodVdnErrorInfo;
    private VideoErrorInfo vidStsErrorinfo;
    private VideoErrorInfo vidAuthErrorInfo;
    private VideoErrorInfo vodM3u8ErrorInfo;
    /**
     * Opaque value held for callers; nothing in this class reads it.
     */
    private Object mObject;
    public VodVideoInfo(VodParam param) {
        super(102, param);
        this.param = param;
    }

    @Override
    public boolean checkParam() {
        // In player-URL mode the play modes come from the request, which the cast requires to be a
        // VodUrlParam, and validity needs a title plus a non-null play mode from getPlayMode with
        // a non-empty play URL.
        if (param.isPlayerUrl()) {
            setPlayModeList(((VodUrlParam) param).getPlayModeList());
            PlayMode playMode = getPlayMode();
            if (playMode == null) {
                return false;
            }
            return !TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(playMode.getPlayUrl());
        }
        // Otherwise the video is identified by id, so the title and the vod id must both be
        // non-empty.
        return !TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(getVodId());
    }

    @Override
    public String getAudioNoCopyrigth() {
        return vodVdnInfo != null ? vodVdnInfo.getAudioTips() : "";
    }

    public String getBis() {
        return param == null ? "" : param.getBis();
    }

    public String getChannel() {
        return param == null ? "" : param.getChannel();
    }

    public String getClientId() {
        return param == null ? "" : param.getClientId();
    }

    public String getClientSid() {
        return vodVdnInfo != null ? vodVdnInfo.getClient_sid() : "";
    }

    public String getEm() {
        return param == null ? "" : param.getEm();
    }

    public String getFirstClassify() {
        return param == null ? "" : param.getFirstClassify();
    }

    public String getHlsUrlCdn() {
        try {
            String[] split = getVodHlsUrl().split("/", 4);
            return split[0] + "//" + split[2];
        } catch (Exception unused) {
            return "";
        }
    }

    public Object getObject() {
        return this.mObject;
    }

    public String getPlayerHostUrl() {
        // Returns empty under DRM HLS priority, which makes getVodHlsUrl keep the response URL's
        // own host.
        return param == null ? "" : (isVodDrmHlsPriority() ? "" : param.getPlayerHostUrl());
    }

    public String getPre() {
        return param == null ? "" : param.getPre();
    }

    public String getPtime() {
        return param == null ? "" : param.getPtime();
    }

    public String getSecondClassify() {
        return param == null ? "" : param.getSecondClassify();
    }

    public String getThirdClassify() {
        return param == null ? "" : param.getThirdClassify();
    }

    public String getTitle() {
        return param == null ? "" : param.getTitle();
    }

    public String getVToken() {
        return param == null ? "" : param.getVToken();
    }

    public int getVTokenPos() {
        return param == null ? 0 : param.getVTokenPos();
    }

    public String getVdnDuration() {
        VodVideo video;
        // Kept as a string and defaults to "0" when there is no response, no video or an empty
        // total length.
        String duration = "0";
        if (vodVdnInfo != null && (video = vodVdnInfo.getVideo()) != null && !TextUtils.isEmpty(video.getTotalLength())) {
            duration = video.getTotalLength();
        }
        return duration;
    }

    public VideoErrorInfo getVidAuthErrorInfo() {
        return this.vidAuthErrorInfo;
    }

    public VideoErrorInfo getVidStsErrorinfo() {
        return this.vidStsErrorinfo;
    }

    @Override
    public String getVideoNoCopyright() {
        return vodVdnInfo != null ? vodVdnInfo.getVideoTips() : "";
    }

    public String getVodDefaultStream() {
        return vodVdnInfo != null ? vodVdnInfo.getDefault_stream() : "";
    }

    public String getVodHlsUrl() {
        String urlHost;
        if (vodVdnInfo != null) {
            urlHost = getPlayerHostUrl();
            String hleEncUrl = vodVdnInfo.getHleEncUrl();
            if (!TextUtils.isEmpty(urlHost)) {
                Uri parse = Uri.parse(hleEncUrl);
                // String.replace swaps every occurrence of the host text in the URL, not only the
                // authority part.
                urlHost = hleEncUrl.replace(parse.getHost(), urlHost);
            } else {
                urlHost = hleEncUrl;
            }
        } else {
            urlHost = "";
        }
        return urlHost;
    }

    public String getVodId() {
        return param == null ? "" : param.getVodId();
    }

    public VideoErrorInfo getVodM3u8ErrorInfo() {
        return this.vodM3u8ErrorInfo;
    }

    public String getVodVdnCallUrl() {
        return this.vodVdnCallUrl;
    }

    public String getVodVdnChannel() {
        return vodVdnInfo != null ? vodVdnInfo.getPlay_channel() : "";
    }

    public VideoErrorInfo getVodVdnErrorInfo() {
        return this.vodVdnErrorInfo;
    }

    public VodVdnInfo getVodVdnInfo() {
        return vodVdnInfo;
    }

    public String getVsetId() {
        return param == null ? "" : param.getVsetId();
    }

    public String getVsetTitle() {
        return param == null ? "" : param.getVsetTitle();
    }

    @Override
    public boolean isDrm() {
        // The response flag takes precedence; it was copied from the request in setVodVdnInfo, and
        // before a response exists the request is read directly.
        if(vodVdnInfo != null){
            return vodVdnInfo.isVodDrmHlsPriority();
        }
        if(param != null){
            return param.isVodDrmHlsPriority();
        }
        return false;
    }

    @Override
    public boolean isFreeVideo() {
        VodParam vodParam = param;
        if (vodParam != null) {
            return vodParam.isFreeVideo();
        }
        return false;
    }

    @Override
    public boolean isHasAudioCopyright() {
        return vodVdnInfo != null ? vodVdnInfo.isAudio() : false;
    }

    @Override
    public boolean isHasVideoCopyright() {
        return vodVdnInfo != null ? vodVdnInfo.isVideo() : false;
    }

    public boolean isMusic() {
        return param == null ? false : param.isMusic();
    }

    public boolean isPreViewVideo() {
        // True only when pre, ptime and bis are all non-empty.
        return (TextUtils.isEmpty(getPre()) || TextUtils.isEmpty(getPtime()) || TextUtils.isEmpty(getBis())) ? false : true;
    }

    public boolean isVodDrmHlsPriority() {
        return param == null ? false : param.isVodDrmHlsPriority();
    }

    public void setObject(Object obj) {
        this.mObject = obj;
    }

    public void setVidAuthErrorInfo(VideoErrorInfo vidAuthErrorInfo) {
        this.vidAuthErrorInfo = vidAuthErrorInfo;
    }

    public void setVidStsErrorinfo(VideoErrorInfo vidStsErrorinfo) {
        this.vidStsErrorinfo = vidStsErrorinfo;
    }

    public void setVodM3u8ErrorInfo(VideoErrorInfo vodM3u8ErrorInfo) {
        this.vodM3u8ErrorInfo = vodM3u8ErrorInfo;
    }

    public void setVodVdnCallUrl(String vodVdnCallUrl) {
        this.vodVdnCallUrl = vodVdnCallUrl;
        // Also hands the URL to the superclass so both copies stay the same.
        setVdnUrl(vodVdnCallUrl);
    }

    public void setVodVdnErrorInfo(VideoErrorInfo vodVdnErrorInfo) {
        this.vodVdnErrorInfo = vodVdnErrorInfo;
    }

    public void setVodVdnInfo(VodVdnInfo vodVdnInfo) {
        this.vodVdnInfo = vodVdnInfo;
        if(vodVdnInfo != null){
            // Pushes request-side flags onto the response so its own checks, such as isDrm, match
            // this request.
            vodVdnInfo.setVodDrmHlsPriority(param != null && param.isVodDrmHlsPriority());
            vodVdnInfo.setKernelType(isKernelType());
            vodVdnInfo.setMusic(param.isMusic());
        }
    }

    public String urlAddContentId(String url) {
        VodVdnInfo vodVdnInfo = this.vodVdnInfo;
        // Without a response the URL is returned untouched.
        return vodVdnInfo != null ? vodVdnInfo.urlAddContentId(url) : url;
    }
}
