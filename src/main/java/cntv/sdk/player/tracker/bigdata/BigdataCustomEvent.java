/*
 * Logs a custom big-data event at debug level, then converts its parameters to a map and passes
 * level, module and map to the tracker singleton. The two-argument overload uses level 0.
 */
package cntv.sdk.player.tracker.bigdata;

import cntv.sdk.player.tracker.CNVideoTracker;
import cntv.sdk.player.tracker.TrackerLogUtils;

public class BigdataCustomEvent {
    public static void sendCustomEvent(int level, String module, BigdataEventParams params) {
        TrackerLogUtils.logDebugMessage("Bigdata", "Bigdata4Aplus.customEvent(" + module + "," + params.toString() + ")");
        CNVideoTracker.INSTANCE.sendBigDataEvent(level, module, params.toMap());
    }

    public static void sendCustomEvent(String module, BigdataEventParams params) {
        sendCustomEvent(0, module, params);
    }
}
