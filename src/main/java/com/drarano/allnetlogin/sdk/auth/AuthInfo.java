/*
 * Holds one channel entry parsed from a JSON object and turns it into column values for a row.
 * parse fills every field except the expiry, so a caller must call setExpiredTime before
 * toContentValues if the stored row needs a real expiry; isEnable reads the three carrier flags.
 */
package com.drarano.allnetlogin.sdk.auth;

import android.content.ContentValues;

import com.drarano.allnetlogin.sdk.AuthManager;

import org.json.JSONObject;

/**
 * One channel of the channel server's answer: its id, the app's id and key on that channel, the
 * carriers it serves and when the answer expires. Stored as a row of table nl.
 */
public class AuthInfo {
    private int channelId;
    private String appId;
    private String appKey;
    private int cmEnabled;
    private int cuEnabled;
    private int ctEnabled;
    private long expiredTime;

    /** Null when the entry has no service id. */
    public static AuthInfo parse(JSONObject object) {
        // A null object takes the same null path as an object without service_id.
        if (object == null || !object.has("service_id")) {
            return null;
        }
        AuthInfo authInfo = new AuthInfo();
        // The opt getters do not throw. A missing or non-numeric key leaves 0 for the ints and an
        // empty string for the ids, so an entry with only service_id still parses.
        authInfo.setChannelId(object.optInt("service_id"));
        authInfo.setAppId(object.optString("app_id"));
        authInfo.setAppKey(object.optString("app_key"));
        authInfo.setCmEnabled(object.optInt("cmcc"));
        authInfo.setCuEnabled(object.optInt("cucc"));
        authInfo.setCtEnabled(object.optInt("ctcc"));
        // expiredTime is still 0 at this point.
        return authInfo;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCmEnabled(int cmEnabled) {
        this.cmEnabled = cmEnabled;
    }

    public void setCuEnabled(int cuEnabled) {
        this.cuEnabled = cuEnabled;
    }

    public void setCtEnabled(int ctEnabled) {
        this.ctEnabled = ctEnabled;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /** Whether this channel serves the carrier (AuthManager.OP_CMCC, OP_CUCC or OP_CTCC). */
    public boolean isEnable(int operator) {
        // Only a flag of exactly 1 counts. With cmcc=1, isEnable(OP_CMCC) is true, while 0, 2 or a
        // missing key make it false. Any operator other than the three constants is false.
        switch (operator) {
            case AuthManager.OP_CMCC:
                return cmEnabled == 1;
            case AuthManager.OP_CUCC:
                return cuEnabled == 1;
            case AuthManager.OP_CTCC:
                return ctEnabled == 1;
            default:
                return false;
        }
    }

    public ContentValues toContentValues() {
        // The keys are the column names of table nl. expiredTime is written even when it is still
        // 0.
        ContentValues values = new ContentValues();
        values.put("cnid", channelId);
        values.put("apd", appId);
        values.put("pey", appKey);
        values.put("mce", cmEnabled);
        values.put("ucb", cuEnabled);
        values.put("tca", ctEnabled);
        values.put("ept", expiredTime);
        return values;
    }

    @Override
    public String toString() {
        // The text includes the channel id, the three flags and the expiry, but not appId or
        // appKey.
        return "AuthInfo{channelId=" + channelId + ", cm=" + cmEnabled + ", cu=" + cuEnabled + ", ct=" + ctEnabled
                + ", expiredTime=" + expiredTime + "}";
    }
}
