package cntv.sdk.player.bean;

import android.text.TextUtils;

import cntv.sdk.player.tool.StringUtils;

import com.google.gson.annotations.SerializedName;

public class TimeShiftBackCopyrightVdnInfo {
    private String ack;
    private String audio_protect;
    private String channel;
    private String client_sid;
    private String copyright_url;
    private Location lc;
    /**
     * Starts empty, so a response without play yields isVideo false in newCopyrightBean.
     */
    private String play = "";
    /**
     * Mapped from the JSON key public, which is a reserved word in Java.
     */
    @SerializedName("public")
    private String publics;
    private String status;
    private String tip_msg = "";
    private String tip_num = "";
    private String video_protect;


    private String mVideoTips;

    private String mAudioTips;

    private boolean isVideo;
    private boolean isAudio;
    private boolean isAckStatusError;

    private boolean isAckError;

    private CopyrightBean mCopyrightBean;

    private long gt = 0;

    public String getAck() {
        return ack;
    }

    public String getAudioTips() {
        return mAudioTips;
    }

    public String getAudio_protect() {
        return audio_protect;
    }

    public String getChannel() {
        return channel;
    }

    public String getClient_sid() {
        return client_sid;
    }

    public String getCopyright_url() {
        return copyright_url;
    }

    public long getGt() {
        return gt;
    }

    public Location getLc() {
        return lc;
    }

    public String getPlay() {
        return play;
    }

    public String getPublics() {
        return publics;
    }

    public String getStatus() {
        return status;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public String getTip_num() {
        return tip_num;
    }

    public String getVideoTips() {
        return mVideoTips;
    }

    public String getVideo_protect() {
        return video_protect;
    }

    public CopyrightBean getmCopyrightBean() {
        return mCopyrightBean;
    }

    public boolean isAckError() {
        return isAckError;
    }

    public boolean isAckStatusError() {
        return isAckStatusError;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Returns the server tip when it has text; a null or empty tip_msg falls back to a fixed
     * message.
     */
    private String delTips() {
        if (TextUtils.isEmpty(tip_msg)) {
            return "暂不支持播放该视频内容";
        }
        return tip_msg;
    }

    public void newCopyrightBean() {
        mVideoTips = delTips();
        mAudioTips = "暂不支持播放该音频内容";

        // Audio counts as protected only when audio_protect converts to 3 through
        // StringUtils.toInt.
        isAudio = StringUtils.toInt(audio_protect) == 3;
        // Video is playable only for the exact string "1"; the default empty play gives false.
        isVideo = "1".equals(play);

        // The two ack flags never both hold: ack "yes" with status "0" sets only isAckStatusError,
        // while any other ack, null included, sets only isAckError.
        isAckStatusError = "yes".equals(ack) && !"1".equals(status);//回调为是,status不为1
        isAckError = !"yes".equals(ack);//回调不为是

        // The bean gets the same values just stored in the fields, so both views agree until a
        // setter changes one of them.
        CopyrightBean copyrightBean = new CopyrightBean();
        copyrightBean.setmTips(mVideoTips);
        copyrightBean.setmAudioTips(mAudioTips);
        copyrightBean.setAudio(isAudio);
        copyrightBean.setVideo(isVideo);
        copyrightBean.setAckStatusError(isAckStatusError);
        copyrightBean.setAckError(isAckError);
        mCopyrightBean = copyrightBean;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    /**
     * Changes only this object's flag; an mCopyrightBean built earlier keeps its old value.
     */
    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public void setAudio_protect(String audio_protect) {
        this.audio_protect = audio_protect;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient_sid(String client_sid) {
        this.client_sid = client_sid;
    }

    public void setCopyright_url(String copyright_url) {
        this.copyright_url = copyright_url;
    }

    public void setGt(long gt) {
        this.gt = gt;
    }

    public void setLc(Location lc) {
        this.lc = lc;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public void setPublics(String publics) {
        this.publics = publics;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }

    public void setTip_num(String tip_num) {
        this.tip_num = tip_num;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideo_protect(String video_protect) {
        this.video_protect = video_protect;
    }

    /**
     * A null bean is ignored and leaves every derived field as it was; otherwise the tips and
     * flags are copied from it and the bean itself is kept.
     */
    public void setmCopyrightBean(CopyrightBean mCopyrightBean) {
        if (mCopyrightBean != null) {
            this.mVideoTips = mCopyrightBean.getmTips();
            this.mAudioTips = mCopyrightBean.getmAudioTips();

            this.isAudio = mCopyrightBean.isAudio();
            this.isVideo = mCopyrightBean.isVideo();
            this.isAckStatusError = mCopyrightBean.isAckStatusError();
            this.isAckError = mCopyrightBean.isAckError();
            this.mCopyrightBean = mCopyrightBean;
        }
    }
}
