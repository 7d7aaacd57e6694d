/*
 * Callback contract for DRM agent check results; both handlers default to no-ops.
 */
package cntv.sdk.player.code

interface DRMAgentCheckListener {
    fun onDrmAgentCheckSuccess(state: Int) {}
    fun onDrmAgentCheckFail(grade: Int, error: Int) {}
}
