/* Stand-in for the log helper of the FloatWindow library: writes to the Android log. */
package com.yhao.floatwindow.utils;

import android.util.Log;

public class L {
    private static final String TAG = "FloatWindow";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
