/* Stand-in for the Aliyun ATM analytics SDK: events and page views are recorded to the log; nothing is sent. */
package com.aliyun.atm.spm.ext;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
