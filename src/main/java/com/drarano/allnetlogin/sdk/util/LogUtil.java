/*
 * Writes debug, info and error messages to the Android log only while one static flag is true, and
 * the flag starts false, so nothing is logged until it is turned on.
 */
package com.drarano.allnetlogin.sdk.util;

import android.content.Context;
import android.util.Log;

/**
 * SDK log, written only while enabled by AuthManager.setLogEnabled.
 */
public class LogUtil {
    private static boolean logEnabled = false;

    /**
     * The flag is static, so the setting holds for every later call in the process.
     */
    public static void setLogEnabled(Context context, boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
