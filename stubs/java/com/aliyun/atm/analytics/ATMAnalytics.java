/* Stand-in for the Aliyun ATM analytics SDK: events and page views are recorded to the log; nothing is sent. */
package com.aliyun.atm.analytics;

import android.util.Log;

public class ATMAnalytics {
    public static ATMTracker getDefaultTracker() {
        return ATMTracker.getInstance();
    }

    public static void updateUserAccount(String userNick, String userId) {
        Log.i("ATM", "user account " + userNick + " " + userId);
    }
}
