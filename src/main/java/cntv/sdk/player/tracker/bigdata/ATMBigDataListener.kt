/*
 * Sends bigdata events with a type below 2 to the Aliyun ATM tracker as an event code plus
 * arguments, and ignores other types.
 */
package cntv.sdk.player.tracker.bigdata

import com.aliyun.atm.analytics.ATMEvent
import com.aliyun.atm.analytics.ATMTracker

class ATMBigDataListener : BigDataEventListener {
    override fun onBigDataEvent(type: Int, code: String?, params: Map<String, String>?) {
        // BigDataTracker2 sends type 0, so its events pass this check.
        if (type < 2) {
            ATMTracker.getInstance().sendEvent(ATMEvent().apply {
                eventCode = code
                eventArgs = params
            })
        }
    }
}
