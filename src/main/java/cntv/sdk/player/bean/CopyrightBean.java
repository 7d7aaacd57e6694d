package cntv.sdk.player.bean;

public class CopyrightBean {


    /**
     * Acknowledgement error flag; it is only stored and read here, with no logic tying it to the
     * other flags.
     */
    private boolean isAckError;
    /**
     * Acknowledgement status error flag, kept separately from isAckError and set independently of
     * it.
     */
    private boolean isAckStatusError;

    /**
     * 音频是否有copyright
     * true：有    false：没有
     */
    private boolean isAudio;
    /**
     * 视频是否有copyright
     * true：有    false：没有
     */
    private boolean isVideo;

    /**
     * 提示文字-音频
     */
    private String mAudioTips;
    /**
     * 提示文字
     */
    private String mTips;

    public String getmAudioTips() {
        return mAudioTips;
    }

    public String getmTips() {
        return mTips;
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

    public void setAckError(boolean ackError) {
        isAckError = ackError;
    }

    public void setAckStatusError(boolean ackStatusError) {
        isAckStatusError = ackStatusError;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setmAudioTips(String mAudioTips) {
        this.mAudioTips = mAudioTips;
    }

    public void setmTips(String mTips) {
        this.mTips = mTips;
    }
}
