/*
 * Builds JSON request strings: an encrypted request envelope, a plain payload naming the app and
 * carrier, and an encrypted token bundle. getRequestContent wraps a payload string with a random
 * message id, a local timestamp from formatWithTimeZoneOffset, a CRC32 checksum of the plaintext
 * and the payload encrypted with the default key. Every builder catches JSONException and logs it
 * instead of throwing.
 */
package com.drarano.allnetlogin.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.EncryptManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {
    public static final String CHECK_SUM = "checksum";
    public static final String APP_ID = "appid";
    public static final String PLAY_LOAD = "payload";
    public static final String MESSAGE_ID = "msgid";
    public static final String TIMESTAMP = "timestamp";
    public static final String CARRIOR = "carrier";
    public static final String TAG = "RequestUtil";
    public static final String GMT = "GMT";
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * 获取初始化接口请求参数
     *
     * @param timestamp 时间戳
     * @param appId     应用ID
     * @param payLoad   待加密参数
     * @return 请求内容JSON字符串
     */
    public static String getRequestContent(long timestamp, int appId, String payLoad) {
        JSONObject jsonObject = new JSONObject();
        try {
            // msgid is a 32-character hex UUID without dashes from Util.getUuid, so each call gets
            // a fresh id.
            jsonObject.put(MESSAGE_ID, Util.getUuid());
            jsonObject.put(TIMESTAMP, formatWithTimeZoneOffset(timestamp));
            jsonObject.put(APP_ID, appId);
            // The checksum is computed over the plaintext payload, before the next line encrypts
            // it.
            jsonObject.put(CHECK_SUM, EncryptManager.crc32Hex(payLoad));
            jsonObject.put(PLAY_LOAD, EncryptManager.getInstance().encryptWithDefaultKey(payLoad));
        } catch (JSONException e) {
            LogUtil.e(TAG, "getRequestContent exception: " + e.getMessage());
        }
        // If a put throws, the keys added before it are still returned rather than an empty
        // object.
        return jsonObject.toString();
    }

    /**
     * 拼接payload参数JSON
     *
     * @param appId           appId
     * @param operatorCarrier 运营商
     * @return String
     */
    public static String getPlayload(int appId, int operatorCarrier) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(APP_ID, appId);
            // The result has exactly two keys, for example appid 5 and carrier 1 give
            // {"appid":5,"carrier":1}.
            jsonObject.put(CARRIOR, operatorCarrier);
        } catch (JSONException e) {
            LogUtil.e(TAG, "getPalyload exception: " + e.getMessage());
        }
        return jsonObject.toString();
    }

    /**
     * 获取新TOKEN，失败时返回空字符串
     *
     * @param context   上下文
     * @param token     token
     * @param serviceId service_id
     */
    public static String getNewToken(Context context, String token, int serviceId) {
        String newToken = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("service_id", serviceId);
            // The carrier value is read from the device through AuthManager at call time, not
            // passed in.
            jsonObject.put("carrier", AuthManager.getOperatorType(context));
            // On JSONException newToken keeps its initial empty string, which is what callers
            // receive on failure.
            newToken = EncryptManager.getInstance().encryptWithChecksum(jsonObject.toString());
        } catch (JSONException e) {
            LogUtil.e(TAG, "getNewToken exception: " + e.getMessage());
        }
        return newToken;
    }

    /**
     * 带时区偏移的时间字符串，时区名前的GMT会被去掉
     */
    public static String formatWithTimeZoneOffset(long timestamp) {

        // A formatter is created per call rather than shared, because SimpleDateFormat keeps
        // mutable state.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        Date d = new Date(timestamp);
        TimeZone timezone = TimeZone.getDefault();
        String localeName = timezone.getDisplayName(false, TimeZone.SHORT);
        // For a short zone name such as GMT+08:00, the GMT prefix is matched case-insensitively
        // and removed, so the result ends in +08:00; a name without that prefix is appended as is.
        if (!TextUtils.isEmpty(localeName) && localeName.toUpperCase().startsWith(GMT)) {
            localeName = localeName.substring(3);
        }
        return format.format(d) + " " + localeName;
    }
}
