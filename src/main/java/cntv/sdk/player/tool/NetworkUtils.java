/*
 * Reports whether the active network is Wi-Fi as an int flag, using the context held by the
 * CNPlayer singleton.
 */
package cntv.sdk.player.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cntv.sdk.player.config.CNPlayer;

public class NetworkUtils {
    /**
     * 1 on Wi-Fi, 0 otherwise (mobile or unknown), read through the SDK's application context.
     */
    public static int getNetworkType() {
        Context context = CNPlayer.INSTANCE.getAppContext();
        if (context == null) {
            return 0;
        }
        // A missing connectivity service or no active network both fall to 0, the same as a mobile
        // connection.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
