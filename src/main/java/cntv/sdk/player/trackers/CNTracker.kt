/*
 * Declares the callbacks every tracker must handle: authentication results, SDK startup, P2P
 * errors and live VDN errors.
 */
package cntv.sdk.player.trackers

import cntv.sdk.player.config.CNPlayerConfig

abstract class CNTracker {
    abstract fun authenticate(errorCode: String?, msg: String?, url: String?, utdid: String?)

    abstract fun startUp(cnPlayerConfig: CNPlayerConfig)

    abstract fun statP2PError(what: Int, extra: Int)

    abstract fun newLiveVdnError(url: String, msg: String)
}
