/*
 * Holds the fields of one Gson-decoded JSON response as plain properties with getters and setters,
 * and adds no logic of its own; callers read the values after parsing.
 */
package cntv.sdk.player.bean;

import com.google.gson.annotations.SerializedName;

public class ScanVdnInfo {
    private String channel;
    /**
     * Gson reads this field from the JSON key fun-key, since a hyphen can't appear in a Java name.
     */
    @SerializedName("fun-key")
    private String funkey;
    private int ifdwk;
    private int iflv;
    private String ip;
    /**
     * Likewise mapped from the hyphenated JSON key vdn-host.
     */
    @SerializedName("vdn-host")
    private String vdnhost;
    private String vtoken;

    /**
     * Stays 0 until a caller sets it or the JSON carries a startime key.
     */
    private long startime = 0;

    public String getChannel() {
        return channel;
    }

    public String getFunkey() {
        return funkey;
    }

    public int getIfdwk() {
        return ifdwk;
    }

    public int getIflv() {
        return iflv;
    }

    public String getIp() {
        return ip;
    }

    public long getStartime() {
        return startime;
    }

    public String getVdnhost() {
        return vdnhost;
    }

    public String getVtoken() {
        return vtoken;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFunkey(String funkey) {
        this.funkey = funkey;
    }

    public void setIfdwk(int ifdwk) {
        this.ifdwk = ifdwk;
    }

    public void setIflv(int iflv) {
        this.iflv = iflv;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStartime(long startime) {
        this.startime = startime;
    }

    public void setVdnhost(String vdnhost) {
        this.vdnhost = vdnhost;
    }


    public void setVtoken(String vtoken) {
        this.vtoken = vtoken;
    }
}
