/*
 * Forwards each big-data event to the ATM tracker singleton as a new event with its code and
 * parameters; the type argument is unused.
 */
package cntv.sdk.player.tracker.bigdata

import com.aliyun.atm.analytics.ATMEvent
import com.aliyun.atm.analytics.ATMTracker

class AtmBigDataEventListener : BigDataEventListener {
    override fun onBigDataEvent(type: Int, code: String?, params: Map<String, String>?) {
        val tracker: ATMTracker = ATMTracker.getInstance()
        val event: ATMEvent = ATMEvent()
        event.eventCode = code
        event.eventArgs = params
        tracker.sendEvent(event)
    }

}
