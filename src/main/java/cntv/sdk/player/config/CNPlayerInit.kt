package cntv.sdk.player.config

import android.app.Application

import cntv.sdk.player.exo.ExoPlayerFactory
import cntv.sdk.player.tracker.CNVideoTracker

/**
 * SDK初始化: what the application calls once it knows its player addresses. It builds the
 * CNPlayerConfig with the app key, the VDN and config URLs (blank ones keep the SDK's defaults),
 * the EXO kernel factory and the big-data trackers, and sets it as CNPlayer.playConfig.
 * Building the config starts the key check (AuthManager).
 */
object CNPlayerInit {

    @JvmStatic
    @JvmOverloads
    fun init(
        app: Application,
        appKey: String?,
        appSecret: String?,
        vodVdnUrl: String?,
        vodConfigUrl: String?,
        liveVdnUrl: String?,
        liveConfigUrl: String?,
        exoDrmLicense: String?,
        originUrl: String?,
        refererUrl: String?,
        isDebug: Boolean = false
    ): CNPlayerConfig {
        CNVideoTracker.appContext = app
        CNVideoTracker.debug = isDebug
        val builder = CNPlayerConfig.Builder()
            .setAppContext(app)
            .setAppKey(appKey)
            .setAppSecret(appSecret)
            .setDebug(isDebug)
            .setExoFactory(ExoPlayerFactory())
            .setTracker(CNVideoTracker.tracker)
            .setVideoTrackerFactory(CNVideoTracker.createDefTrackerFactory(app.packageName))
            .setExoDrmLicense(exoDrmLicense)
        vodVdnUrl?.takeIf { it.isNotBlank() }?.let { builder.setVodVdnUrl(it) }
        vodConfigUrl?.takeIf { it.isNotBlank() }?.let { builder.setVodConfigUrl(it) }
        liveVdnUrl?.takeIf { it.isNotBlank() }?.let { builder.setLiveVdnUrl(it) }
        liveConfigUrl?.takeIf { it.isNotBlank() }?.let { builder.setLiveConfigUrl(it) }
        originUrl?.takeIf { it.isNotBlank() }?.let { builder.setOriginUrl(it) }
        refererUrl?.takeIf { it.isNotBlank() }?.let { builder.setRefererUrl(it) }
        return builder.build().also { CNPlayer.playConfig = it }
    }
}
