/*
 * Collects event parameters in insertion order and URL-encodes each value as UTF-8 on put.
 * toString decodes them back for readable logs.
 */
package cntv.sdk.player.tracker.bigdata;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class BigdataParams {

    /**
     * LinkedHashMap keeps keys in the order they were first put.
     */
    private Map<String, String> params = new LinkedHashMap<>();

    public static BigdataParams create() {
        return new BigdataParams();
    }

    public BigdataParams put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public BigdataParams put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    /**
     * A null or empty value is stored as "". Putting an existing key again replaces its value but
     * keeps its first position.
     */
    public BigdataParams put(String key, String value) {
        String p = "";
        if (!TextUtils.isEmpty(value)) {
            try {
                p = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                p = "";
            }
        }
        params.put(key, p);
        return this;
    }

    /**
     * Returns the internal map itself, so a caller's changes affect this object.
     */
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        for (String key : params.keySet()) {
            String value = params.get(key);
            String pValue = "";
            try {
                // Reverses the encoding from put, so "a b" stored as "a+b" prints as "a b". A
                // decoding failure prints an empty value.
                pValue = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {
                // 解码失败时输出空值
            }
            stringBuilder.append("\r\n").append(key).append(":").append(pValue);
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
