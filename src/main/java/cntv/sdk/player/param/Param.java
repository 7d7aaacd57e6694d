/*
 * Holds the playback settings shared by play requests: user and crumbs strings, the chosen
 * definition and its bitrate map, media id, profile type and feature flags. Getters for
 * collections never return null, and the string setters turn null into "", so callers can read
 * fields without null checks.
 */
package cntv.sdk.player.param;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Param {
    private String crumbs = "";
    private String userId = "";
    protected Definition mDefinition;
    /**
     * May be null, in which case getDefinitions hands out a new empty map each call.
     */
    protected ArrayMap<Definition, BitrateBean> mDefinitions;
    private String mediaId = "";
    /**
     * Defaults to "VDN". The setter stores null as given, unlike the userId and crumbs setters.
     */
    private String videoProfileType = "VDN";
    private boolean isPlayerUrl = false;
    private boolean mIsCloseConviva = false;
    // vip会员码率
    private List<String> vipBitrate;
    // 登录用户码率
    private List<String> loginBitrate;
    private boolean isUseP2P = false;

    public String getCrumbs() {
        return crumbs;
    }

    public Definition getDefinition() {
        return mDefinition;
    }

    /**
     * When unset, entries put into the returned map are not stored on this object.
     */
    public ArrayMap<Definition, BitrateBean> getDefinitions() {
        return (mDefinitions == null) ? new ArrayMap<Definition, BitrateBean>() : mDefinitions;
    }

    public List<String> getLoginBitrate() {
        return loginBitrate == null ? new ArrayList<String>() : loginBitrate;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoProfileType() {
        return videoProfileType;
    }

    public List<String> getVipBitrate() {
        return vipBitrate == null ? new ArrayList<String>() : vipBitrate;
    }

    public boolean isCloseConviva() {
        return mIsCloseConviva;
    }

    /**
     * Only a VodUrlParam with a local path plays a local file.
     */
    public boolean isLocalVideo() {
        return false;
    }

    public boolean isPlayerUrl() {
        return isPlayerUrl;
    }

    public boolean isUseP2P() {
        return isUseP2P;
    }

    public void setCloseConviva(boolean closeConviva) {
        this.mIsCloseConviva = closeConviva;
    }

    public void setCrumbs(String crumbs) {
        this.crumbs = crumbs == null ? "" : crumbs;
    }

    public void setDefinition(Definition definition) {
        mDefinition = definition;
    }

    public void setDefinitions(ArrayMap<Definition, BitrateBean> definitions) {
        this.mDefinitions = definitions;
    }

    /**
     * Splits on a literal pipe, so "720|1080" becomes ["720", "1080"]. A null or empty string
     * keeps the previous list. The list is fixed-size, so adding to or removing from what
     * getLoginBitrate returns throws.
     */
    public void setLoginBitrate(String loginBitrateStr) {
        if (!TextUtils.isEmpty(loginBitrateStr)) {
            loginBitrate = Arrays.asList(loginBitrateStr.split("\\|"));
        }
    }
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPlayerUrl(boolean playerUrl) {
        isPlayerUrl = playerUrl;
    }

    public void setUseP2P(boolean useP2P) {
        isUseP2P = useP2P;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setVideoProfileType(String videoProfileType) {
        this.videoProfileType = videoProfileType;
    }

    /**
     * Same parsing as setLoginBitrate: a pipe-separated string becomes a fixed-size list, and null
     * or empty input leaves the current value in place.
     */
    public void setVipBitrate(String vipBitrateStr) {
        if (!TextUtils.isEmpty(vipBitrateStr)) {
            vipBitrate = Arrays.asList(vipBitrateStr.split("\\|"));
        }
    }

    @Override
    public String toString() {
        // Only crumbs and userId are printed; definitions, media id and flags are left out.
        return "Param{" +
                "crumbs='" + getCrumbs() + '\'' +
                ", userId='" + getUserId() + '\'' +
                '}';
    }
}
