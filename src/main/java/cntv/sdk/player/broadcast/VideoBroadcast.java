/*
 * Turns system-dialog-close broadcasts into one home-press callback: onReceive checks the action,
 * reads the reason extra and calls onHomeClick when the reason matches one of four listed values.
 * releaseListener drops the callback, so later broadcasts are only logged.
 */
package cntv.sdk.player.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cntv.sdk.player.tool.LogUtils;

public class VideoBroadcast extends BroadcastReceiver {
    public boolean isRegister = false;
    /**
     * Extra key whose value is compared against the four reason constants below.
     */
    final String SYSTEM_DIALOG_REASON_KEY = "reason";
    final String SYSTEM_DIALOG_REASON_APPS = "recentapps";
    final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    final String MI_SYSTEM_DIALOG_REASON_HOME_KEY = "fs_gesture";
    final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

    public interface VideoBroadcastCallback {
        void onHomeClick();
    }

    private VideoBroadcastCallback mCallback;

    public VideoBroadcast(VideoBroadcastCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            LogUtils.i(VideoBroadcast.class.getSimpleName(), intent.toString());
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            LogUtils.i(VideoBroadcast.class.getSimpleName(), reason);
            // A close-dialogs broadcast without a reason extra is ignored.
            if (null == reason) return;
            if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)
                    ||
                    reason.equals(SYSTEM_DIALOG_REASON_APPS)
                    ||
                    reason.equals(SYSTEM_DIALOG_REASON_ASSIST)
                    ||
                    reason.equals(MI_SYSTEM_DIALOG_REASON_HOME_KEY)
            ) {
                // The callback is null after releaseListener or when null was passed to the
                // constructor, so a late broadcast is skipped here.
                if (mCallback != null) {
                    mCallback.onHomeClick();
                }
            }
        }
    }

    public void releaseListener() {
        LogUtils.i("MediaPlayer", "释放广播回调 onHomeClick");
        mCallback = null;
    }

}
