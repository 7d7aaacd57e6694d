/*
 * Holds an SDK's credentials plus a creation timestamp and derives a signature from them: the
 * lowercase hex MD5 of sdkId, appId, appkey, appsecret and timestamp, joined in that order. getSn
 * computes this once and caches it in sn. getSaveKey and getSaveValue build a key/value pair from
 * appkey and from the signature plus timestamp. newBean copies the inputs into a fresh instance
 * without the cached signature, so the copy computes its own.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthenticateBean implements Serializable {

    /**
     * Cached signature, filled on the first getSn call. Setters called afterwards do not clear it,
     * so it keeps reflecting the values present at that first call.
     */
    private String sn;
    private String appId;
    private String appkey;
    private String appsecret;
    private String sdkId;
    private String timestamp;

    /**
     * Used only by newBean, which fills the fields through setters.
     */
    private AuthenticateBean() {
    }

    public AuthenticateBean(String sdkId, String appId, String appkey, String appsecret) {
        this.sdkId = sdkId;
        this.appId = appId;
        this.appkey = appkey;
        this.appsecret = appsecret;
        // Milliseconds since the epoch at construction, kept as a decimal string because it is
        // concatenated into the signature input.
        this.timestamp = System.currentTimeMillis() + "";
    }

    public String getAppId() {
        return appId;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    /**
     * Returns 0 when the timestamp is null, empty or not a valid long; any parse exception is
     * swallowed.
     */
    public long getLongTimestamp() {
        long result = 0L;

        if (TextUtils.isEmpty(timestamp)) {
            return result;
        }
        try {
            result = Long.valueOf(timestamp);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns "" for null or empty input, and also when the MD5 algorithm is unavailable.
     */
    public String getMD5(String info) {
        if (TextUtils.isEmpty(info)) {
            return "";
        }

        // Uses the platform default charset, so non-ASCII input hashes according to that charset.
        byte[] srcBytes = info.getBytes();
        char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        MessageDigest md5 = null;
        try {
            // 使用 指定算法 生成摘要
            md5 = MessageDigest.getInstance("MD5");
            md5.update(srcBytes);
            //获取摘要
            byte[] bytes = md5.digest();
            // An MD5 digest is 16 bytes, and each byte becomes two hex chars, giving 32.
            char[] chars = new char[32];
            //把密文转换成十六进制的字符串形式
            int num = 0;
            for (int i = 0; i < bytes.length; i++) {
                byte byte0 = bytes[i];
                // The byte is sign-extended to int before the shift, but the mask keeps only the
                // high nibble: 0xAB (-85) becomes 0xFFFFFFAB, then >>> 4 and & 0xf give 0xA, so
                // 'a' is written, followed by 'b' from the low nibble.
                chars[num++] = hex[byte0 >>> 4 & 0xf];
                chars[num++] = hex[byte0 & 0xf];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Prefixes the appkey with "SDK_"; a null appkey yields "SDK_null".
     */
    public String getSaveKey() {
        String key = "SDK_" + getAppkey();
        return key;
    }

    /**
     * Produces "<signature>-<timestamp>", which computes and caches the signature if it has not
     * been computed yet.
     */
    public String getSaveValue() {
        String value = getSn() + "-" + getTimestamp();
        return value;
    }

    public String getSdkId() {
        return sdkId;
    }

    public String getSn() {
        if (!TextUtils.isEmpty(sn)) {
            return sn;
        }

        // 组装signature字符串;
        StringBuilder sb = new StringBuilder();
        // StringBuilder appends a null field as the text "null", so missing fields still produce a
        // hash.
        sb.append(sdkId).append(appId).append(appkey).append(appsecret).append(timestamp);
        // MD5加密
        sn = getMD5(sb.toString());
        return sn;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The copy shares the same timestamp, so it computes the same signature as long as the fields
     * are unchanged.
     */
    public AuthenticateBean newBean() {
        AuthenticateBean bean = new AuthenticateBean();
        bean.setSdkId(getSdkId());
        bean.setAppId(getAppId());
        bean.setAppkey(getAppkey());
        bean.setTimestamp(getTimestamp());
        bean.setAppsecret(getAppsecret());
        return bean;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
