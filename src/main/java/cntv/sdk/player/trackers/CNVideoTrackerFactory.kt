package cntv.sdk.player.trackers

import cntv.sdk.player.OnCNVideoListener

/**
 * Makes the trackers (video listeners) that every new VideoListenerInfo adds for one playback.
 */
abstract class CNVideoTrackerFactory {
    abstract fun createVideoTrackers(): MutableList<OnCNVideoListener>
}
