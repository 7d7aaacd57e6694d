/*
 * Serializable description of one live channel, with every attribute kept as the raw string it was
 * given. Flags such as lb, audio and drm count as true only when they equal "1", and bitrate holds
 * several values separated by "|". Priority lives in two fields that getPriority reconciles.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LSChannelInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private String audio;
    private String bitrate;
    private String channel;
    private String dlna_bitrate;
    /**
     * Defaults to "1", so a fresh object reports isNeedDrm true until another value is set.
     */
    private String drm = "1";
    private String lb;
    private String login_bitrate;
    private String p2p;
    private String pcdn;
    /**
     * Lowercase field with no setter in this class; getPriority copies it over the capitalised one
     * whenever it is non-empty.
     */
    private String priority;
    private String Priority;
    private String vb;
    private String video_type;
    private String vip_bitrate;

    public String getAudio() {
        return this.audio;
    }

    public String getBitrate() {
        return this.bitrate;
    }

    public String[] getBitrateArray() {
        // The pipe is escaped because split takes a regex, where a bare "|" matches the empty
        // string; "450|850" gives ["450", "850"], while null or empty returns null, not an empty
        // array.
        return !TextUtils.isEmpty(this.bitrate) ? this.bitrate.split("\\|") : null;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getDlna_bitrate() {
        return this.dlna_bitrate;
    }

    public String getDrm() {
        // Returns "1" for null or empty, and isNeedDrm reads the same value.
        return TextUtils.isEmpty(this.drm) ? "1" : this.drm;
    }

    public String getLb() {
        return this.lb;
    }

    public String getLogin_bitrate() {
        return this.login_bitrate;
    }

    public String getP2p() {
        return this.p2p;
    }

    public String getPcdn() {
        return this.pcdn;
    }

    public String getPriority() {
        if (!TextUtils.isEmpty(this.priority)) {
            // Reading has a side effect: a non-empty lowercase value overwrites whatever
            // setPriority stored.
            this.Priority = this.priority;
        }
        return this.Priority;
    }

    public String getVb() {
        return this.vb;
    }

    public String getVideo_type() {
        return this.video_type;
    }

    public String getVip_bitrate() {
        return this.vip_bitrate;
    }

    public boolean isAllowLiveBack() {
        // Null, empty or any value other than exactly "1" yields false.
        return TextUtils.equals("1", this.lb);
    }

    public boolean isBitrateContainsPriority() {
        String bitrate = this.bitrate;
        String priority = getPriority();
        // Reads the value through getPriority, so a lowercase priority is taken into account.
        // This is a substring test on the whole bitrate text.
        return bitrate != null && priority != null && bitrate.contains(priority);
    }

    public boolean isHasAudio() {
        return TextUtils.equals("1", this.audio);
    }

    public boolean isNeedDrm() {
        return TextUtils.equals("1", getDrm());
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDlna_bitrate(String dlna_bitrate) {
        this.dlna_bitrate = dlna_bitrate;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public void setLogin_bitrate(String login_bitrate) {
        this.login_bitrate = login_bitrate;
    }

    public void setP2p(String p2p) {
        this.p2p = p2p;
    }

    public void setPcdn(String pcdn) {
        this.pcdn = pcdn;
    }

    public void setPriority(String priority) {
        this.Priority = priority;
    }

    public void setVb(String vb) {
        this.vb = vb;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setVip_bitrate(String vip_bitrate) {
        this.vip_bitrate = vip_bitrate;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so drm may show null or empty where getDrm reports "1", and
        // Priority may differ from what getPriority returns before that getter runs.
        return "LSChannelInfo{channel='" + this.channel + "', lb='" + this.lb + "', video_type='" + this.video_type + "', bitrate='" + this.bitrate + "', Priority='" + this.Priority + "', audio='" + this.audio + "', drm='" + this.drm + "'}";
    }
}
