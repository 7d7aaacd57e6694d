/*
 * Gates Android logcat output behind a debug switch: the tracker singleton's debug flag, or the
 * system property debug.tracker.log set to "1". Each log method prefixes its tag with
 * "Tracker_Log_", and logDebug and logDebugMessage behave the same.
 */
package cntv.sdk.player.tracker;

import android.util.Log;

import java.lang.reflect.Method;

public class TrackerLog {

    public static boolean isDebugEnabled() {
        if (CNVideoTracker.INSTANCE.getDebug()) {
            return true;
        }
        return "1".equals(getSystemProperty("debug.tracker.log", "0"));
    }

    private static String getSystemProperty(String name, String defaultValue) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // failure returns the default "0", which keeps logging off.
            Class spClz = Class.forName("android.os.SystemProperties");
            Method getMethod = spClz.getMethod("get", new Class[]{String.class, String.class});
            return (String) getMethod.invoke(null, new Object[]{name, defaultValue});
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static void logDebug(String tag, String msg) {
        if (isDebugEnabled()) {
            // Concatenating with "" prints a null msg as "null" instead of passing null.
            Log.d("Tracker_Log_" + tag, "" + msg);
        }
    }

    public static void logDebugMessage(String tag, String msg) {
        if (isDebugEnabled()) {
            Log.d("Tracker_Log_" + tag, "" + msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (isDebugEnabled()) {
            Log.i("Tracker_Log_" + tag, "" + msg);
        }
    }
}
