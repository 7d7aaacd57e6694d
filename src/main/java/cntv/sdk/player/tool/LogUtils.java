/*
 * Wraps android.util.Log so that each call first asks isEnableOutput, which passes when the
 * CNPlayer debug switch is on or the "debug.player.log" system property reads "1". Tagged methods
 * prefix the tag with "Player_Log_"; ii uses a fixed tag and always logs at error level. Each
 * message gets + "" so a null message is printed as "null".
 */
package cntv.sdk.player.tool;

import android.util.Log;

import java.lang.reflect.Method;

import cntv.sdk.player.config.CNPlayer;

public class LogUtils {
    private static final String LOG_TAG = "Player_Log_";
    private static final String PLAYER_LOG_PROP = "debug.player.log";

    public static void d(String tag, String msg) {
        if (isEnableOutput()) {
            tag = LOG_TAG + tag;
            Log.d(tag, msg + "");
        }
    }

    public static void e(String tag, String msg) {
        if (isEnableOutput()) {
            tag = LOG_TAG + tag;
            Log.e(tag, msg + "");
        }
    }

    /**
     * 获得系统属性值
     */
    private static String getSystemProperty(String key, String defValue) {
        String tm = "";
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure to
            // find or invoke it lands in the catch and yields defValue.
            Class classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getMethod("get", new Class<?>[]{String.class, String.class});
            tm = (String) getMethod.invoke(null, new Object[]{key, defValue});

        } catch (Throwable e) {
            return defValue;
        }
        return tm;
    }

    public static void i(String tag, String msg) {
        if (isEnableOutput()) {
            tag = LOG_TAG + tag;
            Log.i(tag, msg + "");
        }
    }

    public static void ii(String msg) {
        if (isEnableOutput()) {
            Log.e("cacahe_player", msg + "");
        }
    }

    /**
     * 是否启用日志(1.系统属性 1启用 0不启用 2.sdk开关 )
     */
    private static boolean isEnableOutput() {
        // The SDK switch is checked first, so the reflective property read only happens when debug
        // is off, and then it runs on every log call rather than being cached.
        if (CNPlayer.INSTANCE.isDebug()) {
            return true;
        }
        String propV = getSystemProperty(PLAYER_LOG_PROP, "0");
        if ("1".equals(propV)) {
            return true;
        }
        return false;
    }

    public static void v(String tag, String msg) {
        if (isEnableOutput()) {
            tag = LOG_TAG + tag;
            Log.v(tag, msg + "");
        }
    }

    public static void w(String tag, String msg) {
        if (isEnableOutput()) {
            tag = LOG_TAG + tag;
            Log.w(tag, msg + "");
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isEnableOutput()) {
            tag = LOG_TAG + tag;
            Log.w(tag, msg + "", tr);
        }
    }
}
