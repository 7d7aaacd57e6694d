/*
 * Thin wrappers over android.util.Log at the error, debug, info, verbose and warn levels. Each
 * prints only when ConfigManager.isDebug() is true, which it is not until setDebug(true), and a
 * null message is dropped rather than passed to Log.
 */
package com.alnonia.mobiledissector.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class TrackerLog {
    public static void e(String tag, String logContent) {
        if (ConfigManager.isDebug() && logContent != null)
            Log.e(tag, logContent);
    }

    public static void d(String tag, String logContent) {
        if (ConfigManager.isDebug() && logContent != null)
            Log.d(tag, logContent);
    }

    public static void i(String tag, String logContent) {
        if (ConfigManager.isDebug() && logContent != null)
            Log.i(tag, logContent);
    }

    public static void v(String tag, String logContent) {
        if (ConfigManager.isDebug() && logContent != null)
            Log.v(tag, logContent);
    }

    public static void w(String tag, String logContent) {
        if (ConfigManager.isDebug() && logContent != null)
            Log.w(tag, logContent);
    }
}
