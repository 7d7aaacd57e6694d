package cntv.sdk.player.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VodVdnInfo {

    private String hls_url;
    private String client_sid;
    private Location lc;
    private String auth;
    private VodVideo video;

    private String video_protect;
    private HlsCdnInfo hls_cdn_info;

    private ListenTvBean manifest;
    private String default_stream;
    private String stime;
    private boolean isMusic;

    private String play_channel = "";
    /**
     * Mapped from the JSON key public, a reserved word in Java.
     */
    @SerializedName("public")
    private String publics;
    private String status = "";
    private String audio_protect;


    private String mVideoTips;

    private String mAudioTips;

    private boolean isVideo;
    private boolean isAudio;
    private boolean isAckStatusError;

    private boolean isAckError;

    /**
     * Selects which encrypted manifest address getHleEncUrl uses: hls_enc2_url when true,
     * hls_enc_url when false.
     */
    private boolean isKernelType;

    private String ack;


    private String contentId;

    /**
     * Starts true; getHleEncUrl clears it when the chosen encrypted address is empty, and only
     * setVodDrmHlsPriority turns it back on.
     */
    private boolean isVodDrmHlsPriority = true;

    public boolean isMusic() {
        return isMusic;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }

    public void setDefault_stream(String default_stream) {
        this.default_stream = default_stream;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setManifest(ListenTvBean manifest) {
        this.manifest = manifest;
    }

    public String getDefault_stream() {
        return default_stream;
    }

    public String getStime() {
        return stime;
    }

    public ListenTvBean getManifest() {
        return manifest;
    }

    /**
     * With manifest present and the preference on, returns the encrypted address, the enc2 variant
     * when isKernelType is set. An empty one turns the preference off as a side effect, so this
     * call and every later one return hls_url until the preference is set again. Without manifest,
     * hls_url comes back unchanged.
     */
    public String getHleEncUrl() {
        if (manifest != null && isVodDrmHlsPriority()) {
            String url;
            if (isKernelType) {
                url = manifest.getHls_enc2_url();
            } else {
                url = manifest.getHls_enc_url();
            }
            if (!TextUtils.isEmpty(url)) {
                return url;
            } else {
                setVodDrmHlsPriority(false);
            }
        }
        return hls_url;
    }

    public boolean isVodDrmHlsPriority() {
        return isVodDrmHlsPriority;
    }

    public void setVodDrmHlsPriority(boolean vodDrmHlsPriority) {
        isVodDrmHlsPriority = vodDrmHlsPriority;
    }

    public String getContentId() {
        // Looks only while contentId is still empty and manifest exists. If getHleEncUrl has
        // fallen back, the parameter is read from hls_url instead, and a URL without contentid
        // leaves null, which becomes empty below.
        if (manifest != null && TextUtils.isEmpty(contentId)) {
            String hle_enc_url = getHleEncUrl();
            if (!TextUtils.isEmpty(hle_enc_url)) {
                contentId = Uri.parse(hle_enc_url).getQueryParameter("contentid");
            }
        }
        // Turning null into empty means callers never see null; an empty value is looked up again
        // on the next call, while a non-empty one is reused as is.
        if (contentId == null) {
            contentId = "";
        }
        return contentId;
    }

    public boolean isKernelType() {
        return isKernelType;
    }

    public void setKernelType(boolean kernelType) {
        isKernelType = kernelType;
    }

    /**
     * Copies the tips and four flags from the bean but does not keep the bean itself; a null bean
     * changes nothing.
     */
    public void setmCopyrightBean(CopyrightBean mCopyrightBean) {
        if (mCopyrightBean != null) {
            this.mVideoTips = mCopyrightBean.getmTips();
            this.mAudioTips = mCopyrightBean.getmAudioTips();

            this.isAudio = mCopyrightBean.isAudio();
            this.isVideo = mCopyrightBean.isVideo();
            this.isAckStatusError = mCopyrightBean.isAckStatusError();
            this.isAckError = mCopyrightBean.isAckError();
        }
    }

    public String getAck() {
        return ack;
    }

    public String getAudioTips() {
        return mAudioTips;
    }

    public String getVideoTips() {
        return mVideoTips;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isAckStatusError() {
        return isAckStatusError;
    }

    public boolean isAckError() {
        return isAckError;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public void setAckStatusError(boolean ackStatusError) {
        isAckStatusError = ackStatusError;
    }

    public void setAudioTips(String mAudioTips) {
        this.mAudioTips = mAudioTips;
    }

    public void setVideoTips(String mVideoTips) {
        this.mVideoTips = mVideoTips;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public Location getLc() {
        return lc;
    }

    public String getAudio_protect() {
        return audio_protect;
    }

    public String getPlay_channel() {
        return play_channel;
    }

    public String getPublics() {
        return publics;
    }

    public String getStatus() {
        return status;
    }

    public void setAudio_protect(String audio_protect) {
        this.audio_protect = audio_protect;
    }

    public void setPlay_channel(String play_channel) {
        this.play_channel = play_channel;
    }

    public void setPublics(String publics) {
        this.publics = publics;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHls_url(String hls_url) {
        this.hls_url = hls_url;
    }

    public void setClient_sid(String client_sid) {
        this.client_sid = client_sid;
    }

    public void setLc(Location lc) {
        this.lc = lc;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setVideo(VodVideo video) {
        this.video = video;
    }

    public String getHls_url() {
        return hls_url;
    }

    public String getClient_sid() {
        return client_sid;
    }


    public String getAuth() {
        return auth;
    }

    public VodVideo getVideo() {
        return video;
    }

    public String getVideo_protect() {
        return video_protect;
    }

    public void setVideo_protect(String video_protect) {
        this.video_protect = video_protect;
    }

    public HlsCdnInfo getHls_cdn_info() {
        return hls_cdn_info;
    }

    public void setHls_cdn_info(HlsCdnInfo hls_cdn_info) {
        this.hls_cdn_info = hls_cdn_info;
    }

    /**
     * Appends contentid=<id> only when an id exists, url does not already mention contentid, and
     * the DRM preference is still on; otherwise url comes back as is. Calling getContentId first
     * may itself switch the preference off through getHleEncUrl. url must be non-null, since
     * contains is called on it.
     */
    public String urlAddContentId(String url) {
        StringBuilder mUrl = new StringBuilder();
        String contentId = getContentId();
        //已经有contentid的不重复设值
        if (!TextUtils.isEmpty(contentId) && !url.contains("contentid") && isVodDrmHlsPriority) {
            mUrl.append(url);
            // Picks the separator: with id X, "a.m3u8" becomes "a.m3u8?contentid=X", "a.m3u8?s=1"
            // becomes "a.m3u8?s=1&contentid=X", and "a.m3u8?s=1&" gets no second ampersand.
            if (url.contains("?")) {
                if (!url.endsWith("&")) {
                    mUrl.append("&");
                }
            } else {
                mUrl.append("?");
            }
            mUrl.append("contentid=").append(contentId);
            return mUrl.toString();
        }
        return url;
    }

}
