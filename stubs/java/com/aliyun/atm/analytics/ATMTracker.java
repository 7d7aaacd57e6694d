/* Stand-in for the Aliyun ATM analytics SDK: events and page views are recorded to the log; nothing is sent. */
package com.aliyun.atm.analytics;

import android.util.Log;

public class ATMTracker {
    private static final ATMTracker INSTANCE = new ATMTracker();

    public static ATMTracker getInstance() {
        return INSTANCE;
    }

    public void sendEvent(ATMEvent event) {
        Log.i("ATM", "event " + event);
    }
}
