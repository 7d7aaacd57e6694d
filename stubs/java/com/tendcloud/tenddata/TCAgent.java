// Stand-in for TalkingData's TCAgent (analytics service, not in this build): plain, reports nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
