/*
 * Base type for DRM checks: subclasses implement check, and release drops the stored listener.
 */
package cntv.sdk.player.code

abstract class AbstractDRMAgent {
    var mDRMAgentCheckListener: DRMAgentCheckListener? = null
    abstract fun check(contentId: String?, url: String?, isLocal: Boolean = false)
    open fun release() {
        mDRMAgentCheckListener = null
    }
}
