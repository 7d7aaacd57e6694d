/*
 * Callback receiving a big-data event's log level, module and data map.
 */
package cntv.sdk.player.tracker.bigdata;

import java.util.Map;

/**
 * Receives big-data tracking events.
 */
public interface BigDataEventListener {

     void onBigDataEvent(int logLevel, String module, Map<String, String> dataMap);

}
