/* Stand-in for the Aliyun ATM analytics SDK: events and page views are recorded to the log; nothing is sent. */
package com.aliyun.atm.analytics;

import android.util.Log;

import java.util.Map;

public class ATMPageTracker {
    private static final ATMPageTracker INSTANCE = new ATMPageTracker();

    public static ATMPageTracker getInstance() {
        return INSTANCE;
    }

    public void pageAppear(Object page) {
        Log.i("ATM", "page appear " + page.getClass().getName());
    }

    public void pageDisAppear(Object page) {
        Log.i("ATM", "page disappear " + page.getClass().getName());
    }

    public void updatePageName(Object page, String pageName) {
        Log.i("ATM", "page name " + pageName);
    }

    public void updateCurrentSpm(Object page, String spm) {
        Log.i("ATM", "page spm " + spm);
    }

    public void updatePageProperties(Object page, Map<String, String> properties) {
        Log.i("ATM", "page properties " + properties);
    }
}
