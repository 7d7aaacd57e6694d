/*
 * Gates tracker logging on the CNVideoTracker debug flag or a "debug.tracker.log" system property
 * of "1", read reflectively with the given default on any failure. Tags get a "Tracker_Log_"
 * prefix. isEnableOutput is public so callers can check it before building messages. logDebug and
 * logDebugMessage produce identical debug-level output.
 */
package cntv.sdk.player.tracker;

import android.util.Log;

import java.lang.reflect.Method;

public class TrackerLogUtils {
    public static void logDebug(String tag, String msg) {
        if (isEnableOutput()) {
            tag = "Tracker_Log_" + tag;
            Log.d(tag, msg + "");
        }
    }

    /**
     * 是否启用日志(1.系统属性 1启用 0不启用 2.sdk开关 )
     */
    public static boolean isEnableOutput() {
        if (CNVideoTracker.INSTANCE.getDebug()) {
            return true;
        }
        String propV = getSystemProperty("debug.tracker.log", "0");
        if ("1".equals(propV)) {
            return true;
        }
        return false;
    }

    /**
     * 获得系统属性值
     */
    private static String getSystemProperty(String key, String defValue) {
        String tm = "";
        try {
            Class classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getMethod("get", new Class<?>[]{String.class, String.class});
            tm = (String) getMethod.invoke(null, new Object[]{key, defValue});
        } catch (Throwable e) {
            return defValue;
        }
        return tm;
    }

    public static void logInfo(String tag, String msg) {
        if (isEnableOutput()) {
            tag = "Tracker_Log_" + tag;
            Log.i(tag, msg + "");
        }
    }

    public static void logDebugMessage(String tag, String msg) {
        if (isEnableOutput()) {
            tag = "Tracker_Log_" + tag;
            Log.d(tag, msg + "");
        }
    }

}
