/* Stand-in for the Umeng analytics SDK: page and session calls are recorded to the log; nothing is sent. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.i("Umeng", "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "pause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        Log.i("Umeng", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("Umeng", "page end " + page);
    }
}
