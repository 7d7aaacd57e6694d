/*
 * Bigdata tracker that turns player callbacks into keyed parameter sets and passes them to
 * CNVideoTracker.sendBigDataEvent with type 0, after logging them. Authentication and live VDN
 * errors share event code "690009", SDK start-up uses "900000", and P2P errors go to
 * BigDataTracker instead.
 */
package cntv.sdk.player.tracker.bigdata

import cntv.sdk.player.config.CNPlayerConfig
import cntv.sdk.player.tracker.CNVideoTracker
import cntv.sdk.player.tracker.TrackerLogUtils
import cntv.sdk.player.trackers.CNTracker

/**
 * Created lazily as CNVideoTracker.tracker.
 */
class BigDataTracker2 : CNTracker() {


    override fun authenticate(
        errorCode: String?,
        msg: String?,
        url: String?,
        utdid: String?
    ) {
        // The params are logged and sent inside apply, so the log shows the same values that are
        // sent.
        BigdataEventParams.create().apply {
            put("code", errorCode);
            put("msg", msg);
            put("url", url);
            put("uid", utdid);
            TrackerLogUtils.logInfo("Bigdata", "authenticate->>${this}")
            CNVideoTracker.sendBigDataEvent(0, "690009", toMap())
        }
    }

    override fun newLiveVdnError(
        url: String,
        msg: String,
    ) {
        BigdataEventParams.create().apply {
            // An empty code keeps the same key set as authenticate; uid is not included.
            put("code", "");
            put("msg", msg);
            put("url", url);
            TrackerLogUtils.logInfo("Bigdata", "defNewVdn->>${this}")
            CNVideoTracker.sendBigDataEvent(0, "690009", toMap())
        }
    }

    override fun startUp(cnPlayerConfig: CNPlayerConfig) {
        BigdataEventParams.create().apply {
            put("sdkid", "SDK_ID_PLACEHOLDER")
            put("sdkversion", cnPlayerConfig.sdkVersion)
            put("sdkappkey", cnPlayerConfig.appKey)
            put("appbundleid", cnPlayerConfig.appPackageName)
            put("appversion", cnPlayerConfig.appVersionName)
            put("appname", cnPlayerConfig.appName)
            TrackerLogUtils.logInfo("Bigdata", "播放器SDK启动统计->>${this}")
            // One start-up record per call, carrying SDK and host app identity from the config.
            CNVideoTracker.sendBigDataEvent(0, "900000", toMap())
        }
    }

    override fun statP2PError(what: Int, extra: Int) {
        // Bypasses sendBigDataEvent, so no listener is needed for this report.
        BigDataTracker.reportP2pInitFailure(what, extra)
    }
}
