/*
 * Turns tracker callbacks into big-data events: startup and authentication each build a parameter
 * map, log it and send it via CNVideoTracker under a fixed event code, while P2P errors are handed
 * to P2PErrorReporter.
 */
package cntv.sdk.player.tracker.bigdata

import cntv.sdk.player.config.CNPlayerConfig
import cntv.sdk.player.tracker.CNVideoTracker
import cntv.sdk.player.tracker.TrackerLog
import cntv.sdk.player.trackers.CNTracker

internal class BigDataTracker : CNTracker() {


    override fun startUp(cnPlayerConfig: CNPlayerConfig) {
        // Every value except sdkid is read from the config passed in at startup.
        val params = BigdataParams.create().apply {
            put("sdkid", "SDK_ID_PLACEHOLDER")
            put("sdkversion", cnPlayerConfig.sdkVersion)
            put("sdkappkey", cnPlayerConfig.appKey)
            put("appbundleid", cnPlayerConfig.appPackageName)
            put("appversion", cnPlayerConfig.appVersionName)
            put("appname", cnPlayerConfig.appName)
        }
        TrackerLog.logInfo("Bigdata", "播放器SDK启动统计->>$params")
        CNVideoTracker.sendBigDataEvent("900000", params.getParams())
    }

    override fun statP2PError(what: Int, extra: Int) {
        P2PErrorReporter.report(
            what,
            extra
        )
    }

    override fun authenticate(errorCode: String?, msg: String?, url: String?, utdid: String?) {
        // Each nullable argument is passed to put unchanged; utdid is stored under the key uid.
        val params = BigdataParams.create().apply {
            put("code", errorCode)
            put("msg", msg)
            put("url", url)
            put("uid", utdid)
        }
        TrackerLog.logInfo("Bigdata", "authenticate->>$params")
        CNVideoTracker.sendBigDataEvent("690009", params.getParams())
    }

}
