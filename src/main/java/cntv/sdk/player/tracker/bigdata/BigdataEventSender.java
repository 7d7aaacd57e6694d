/*
 * Logs a debug line with the decoded params, then forwards the event id and the URL-encoded
 * parameter map to the tracker singleton with type 0.
 */
package cntv.sdk.player.tracker.bigdata;

import cntv.sdk.player.tracker.CNVideoTracker;
import cntv.sdk.player.tracker.TrackerLog;

public class BigdataEventSender {

    public static void sendCustomEvent(String eventId, BigdataParams params) {
        TrackerLog.logDebugMessage("Bigdata", "Bigdata4Aplus.customEvent(" + eventId + "," + params.toString() + ")");
        CNVideoTracker.INSTANCE.sendBigDataEvent(0, eventId, params.getParams());
    }

}
