/*
 * Describes one selectable playback option, such as an audio track, subtitle, video stream or
 * on-demand stream, with its URL, bitrate and definition. The constructor fixes the type and, for
 * video and on-demand types, requires a definition. setPlayUrl records the URL together with its
 * host and a copy that switchOriginalUrl can restore. equals compares only the title, URL,
 * bandwidth and definition.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * 播放模式
 */
public class PlayMode {
    private String title;// 文本/简写
    private String playUrl = "";// 播放地址
    private boolean isChecked;// 是否选择
    private int bandWidth;// 码率值
    private Definition definition;// 清晰度
    /**
     * -1 means no position has been assigned yet.
     */
    private int index = -1;// 集合中位置
    /**
     * Holds one of the Type constants. The IntDef annotation is checked only at source level, so
     * any int is accepted at runtime.
     */
    private int mType;// 播放类型 audio-音频 subtitle-字幕 video-视频 vod-点播
    private String subtitleLang;//字幕语言类型
    /**
     * Starts as BITRATE_NORMAL (0).
     */
    private int bitrateType = 0;
    private boolean isLive = false;//是否是直播
    private boolean isUseP2P = false;//是否启用P2P
    private String hostUrl = "";//域名
    /**
     * Saved by setPlayUrl so that switchOriginalUrl can put playUrl back to it.
     */
    private String originalUrl = "";//初始地址

    @IntDef({Type.TYPE_AUDIO, Type.TYPE_SUBTITLE, Type.TYPE_VIDEO, Type.TYPE_VOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayModeType {
    }

    @IntDef({BitrateType.BITRATE_NORMAL, BitrateType.BITRATE_VIP, BitrateType.BITRATE_LOGIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayModeBitrateType {
    }


    /**
     * 构建
     */
    public PlayMode(@PlayModeType int mType, Definition definition) {
        // For TYPE_VOD and TYPE_VIDEO, a null definition throws NullPointerException with the
        // message "Definition null". Audio and subtitle modes may carry a null definition.
        this.mType = mType;
        if (mType == Type.TYPE_VOD || mType == Type.TYPE_VIDEO)
            definition = Objects.requireNonNull(definition, "Definition null");
        this.definition = definition;
    }

    /**
     * 设置码率
     */
    public void setBandWidth(int bandWidth) {
        this.bandWidth = bandWidth;
    }

    /**
     * 获取码率
     */
    public int getBandWidth() {
        return bandWidth;
    }

    /**
     * 是否为自动清晰度
     */
    public boolean isAutoDefinition() {
        // A null definition counts as not automatic instead of throwing.
        return definition == null ? false : definition.equals(Definition.AD);
    }

    /**
     * 获取清晰度
     */
    public Definition getDefinition() {
        return definition;
    }

    /**
     * 获取播放地址
     */
    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * 是否选择
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置是否被选择
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 设置清晰度
     */
    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 获取当前播放类型 audio/subtitle/video/vod
     */
    public int getType() {
        return mType;
    }

    /**
     * 设置播放类型
     */
    public void setType(@PlayModeType int mType) {
        this.mType = mType;
    }

    public String getSubtitleLang() {
        return subtitleLang;
    }

    public void setSubtitleLang(String subtitleLang) {
        this.subtitleLang = subtitleLang;
    }

    public int getBitrateType() {
        return bitrateType;
    }

    public void setBitrateType(@PlayModeBitrateType int bitrateType) {
        this.bitrateType = bitrateType;
    }

    @Override
    public boolean equals(Object obj) {
        // Object.equals is identity, so the same instance is equal at once.
        if (super.equals(obj)) return true;
        if (obj instanceof PlayMode) {
            PlayMode playMode = (PlayMode) obj;
            // Checks title, playUrl and bandWidth, then definition with null-tolerant
            // Objects.equals. isChecked, index, type, bitrateType and the live and P2P flags are
            // ignored, so two modes differing only in those compare equal.
            if (TextUtils.equals(this.title, playMode.title)
                    && TextUtils.equals(this.playUrl, playMode.playUrl)
                    && bandWidth == playMode.bandWidth)
                return Objects.equals(this.definition, playMode.definition);
        }
        return false;
    }

    @Override
    public String toString() {
        // Leaves out isLive, isUseP2P, hostUrl and originalUrl.
        return "PlayMode{" +
                "title='" + title + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", isChecked=" + isChecked +
                ", bandWidth=" + bandWidth +
                ", definition=" + definition +
                ", index=" + index +
                ", mType=" + mType +
                ", subtitleLang='" + subtitleLang + '\'' +
                ", bitrateType=" + bitrateType +
                '}';
    }

    public void setPlayUrl(String playUrl) {
        // playUrl, hostUrl and originalUrl are all updated from the same argument. A null argument
        // makes requireNonNull throw before playUrl or originalUrl change.
        this.hostUrl = StringUtils.getHost(playUrl);
        this.playUrl = Objects.requireNonNull(playUrl);
        this.originalUrl = playUrl;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public String getHostUrl(boolean liveOrVod) {
        // Returns the recorded host only when the flag is true, and "" otherwise.
        return liveOrVod ? hostUrl : "";
    }

    public boolean isUseP2P() {
        return isUseP2P;
    }

    public void setUseP2P(boolean useP2P) {
        LogUtils.i("p2p_state", "app P2P开关:" + useP2P);
        isUseP2P = useP2P;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void switchOriginalUrl() {
        // Restores playUrl to the URL last passed to setPlayUrl.
        playUrl = originalUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public static class Type {
        /*音频*/
        public static final int TYPE_AUDIO = 1;
        /*字幕*/
        public static final int TYPE_SUBTITLE = 2;
        /*视频*/
        public static final int TYPE_VIDEO = 3;
        /*点播*/
        public static final int TYPE_VOD = 4;
    }


    public static class BitrateType {
        /*普通*/
        public static final int BITRATE_NORMAL = 0;
        /*会员*/
        public static final int BITRATE_VIP = 1;
        /*登录用户*/
        public static final int BITRATE_LOGIN = 2;
    }
}
