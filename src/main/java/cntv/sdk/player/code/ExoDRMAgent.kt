/*
 * Initialises the DRM SDK for a content id, using the DRM URL, app version name and MAC from
 * CNPlayer. check runs the call on the IO dispatcher inside a new Main-scoped coroutine and
 * reports the result to the listener on the main thread. coroutineCheck returns the raw code
 * instead.
 */
package cntv.sdk.player.code

import cn.ixtato.drm.Drm

import cntv.sdk.player.config.CNPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExoDRMAgent : AbstractDRMAgent() {

    override fun check(contentId: String?, url: String?, isLocal: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // DRM SDK initialisation runs off the main thread; -1 when there is no content id
            val code = withContext(Dispatchers.IO) {
                contentId?.let {
                    Drm.getInstance().initDrmSdk(
                        it,
                        CNPlayer.urlData.uDrmUrl,
                        CNPlayer.appVersionName,
                        CNPlayer.mac,
                        isLocal
                    )
                } ?: -1
            }
            // Only code 0 counts as success, so the -1 for a missing id reaches
            // onDrmAgentCheckFail with grade 2020.
            if (code == 0) {
                mDRMAgentCheckListener?.onDrmAgentCheckSuccess(code)
            } else {
                mDRMAgentCheckListener?.onDrmAgentCheckFail(2020, code)
            }
        }
    }

    /**
     * Calls initDrmSdk on the caller's dispatcher and passes a null contentId through unchanged.
     */
    suspend fun coroutineCheck(contentId: String?, isLocal: Boolean): Int {
        return Drm.getInstance().initDrmSdk(
            contentId,
            CNPlayer.urlData.uDrmUrl,
            CNPlayer.appVersionName,
            CNPlayer.mac,
            isLocal
        )
    }
}
