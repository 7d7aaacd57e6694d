/*
 * Keeps a short trail of recent player calls as compact hex codes for diagnostics. Each add method
 * encodes a class id from classMap and a caller-chosen mark into one integer and records the
 * mark's name in methodMap. buildLogInfo joins the trail with "@" separators, and parseBinary
 * turns such a string back into "class_method" names and logs them. All state is static and shared
 * by every caller.
 */
package cntv.sdk.player.Info.log;

import cntv.sdk.player.tool.LogUtils;

import java.util.ArrayDeque;
import java.util.HashMap;

public class LogManager {
    /**
     * Holds the latest 36 entries: converBinary drops the oldest one beyond that, and clear()
     * drops them all.
     */
    private static final ArrayDeque<String> mDequeue = new ArrayDeque<>(36);
    /**
     * Keyed by mark alone, so the same mark used under two classes keeps only the last name put.
     */
    public static final HashMap<Integer, String> methodMap = new HashMap<>();
    public static final HashMap<Integer, String> classMap = new HashMap<>();

    static {
        classMap.put(1, "CNVideoView");
        classMap.put(2, "CNMediaplayer");
        classMap.put(3, "Mediaplayer");
        classMap.put(4, "DRMAgent");
    }

    public static void addLogCNMediaplayer(int mark, String name) {
        converBinary(2, mark);
        methodMap.put(mark, name);
    }

    public static void addLogCNVideoView(int mark, String name) {
        converBinary(1, mark);
        methodMap.put(mark, name);
    }

    public static void addLogDrm(int mark, String name) {
        converBinary(4, mark);
        methodMap.put(mark, name);
    }

    public static void addLogMediaplayer(int mark, String name) {
        converBinary(3, mark);
        methodMap.put(mark, name);
    }

    public static String buildLogInfo() {
        try {
            StringBuffer logInfo = new StringBuffer();
            for (String mark : mDequeue) {
                logInfo.append(mark).append("@");
            }
            return logInfo.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void clear() {
        mDequeue.clear();
        methodMap.clear();
    }

    public static void converBinary(int cls, int method) {
        if (mDequeue.size() >= 36) {
            mDequeue.poll();
        }
        // For class 2 and mark 5: 2<<24 is 0x2000000, 5<<8 is 0x500, so "2000500" is stored; marks
        // from 0 to 0xFFFF decode back unchanged, larger ones reach into the class bits.
        mDequeue.add(Integer.toHexString(cls << 24 | method << 8));
    }

    public static void parseBinary(String flagInfo) {
        try {
            String[] marks = flagInfo.split("@");
            for (int i = 0; i < marks.length; i++) {
                // A trailing "@" from buildLogInfo adds no element because split drops trailing
                // empty strings, but an empty input gives [""], which parseInt rejects and the
                // catch logs.
                int pos = Integer.parseInt(marks[i], 16);
                int cls = pos >> 24;
                String className = classMap.get(cls);
                // Decoding "2000500": cls is 2, subtracting 2<<24 leaves 0x500, shifting by 8
                // gives mark 5; an unknown class or mark prints as "null".
                String methodName = methodMap.get((((pos - (cls << 24)) >> 8)));
                String methodInfo = className + "_" + methodName;
                LogUtils.i("logInfoM", "解析: " + methodInfo);
            }
        } catch (NumberFormatException e) {
            LogUtils.i("logInfoM", "解析失败: " + e);
        }
    }
}
