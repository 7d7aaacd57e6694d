/*
 * Exposes a fixed array of video listeners through the tracker factory API, in array order.
 */
package cntv.sdk.player.tracker

import cntv.sdk.player.OnCNVideoListener
import cntv.sdk.player.trackers.CNVideoTrackerFactory

class ArrayTrackerFactory(
    private val listeners: Array<out OnCNVideoListener>
) : CNVideoTrackerFactory() {
    override fun createVideoTrackers(): MutableList<OnCNVideoListener> {
        // A fresh list per call, so callers can change it without touching the array.
        val list = mutableListOf<OnCNVideoListener>()
        for (listener in listeners) {
            list.add(listener)
        }
        return list
    }
}
