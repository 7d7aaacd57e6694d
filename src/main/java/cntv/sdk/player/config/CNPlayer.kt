/*
 * Holds the SDK-wide CNPlayerConfig and exposes its settings as read-only properties, each with a
 * fallback when no config is set. Every getter reads playConfig again on each access, so assigning
 * a new config takes effect at once. A few flags (xP2PInitOk, isCN, useNewVdn) are stored here
 * directly rather than in the config.
 */
package cntv.sdk.player.config

import android.app.Application

import cntv.sdk.player.Info.VideoErrorInfo
import cntv.sdk.player.authenticate.UrlConfig
import cntv.sdk.player.base.IPlayerFactory
import cntv.sdk.player.trackers.CNTracker
import cntv.sdk.player.trackers.CNVideoTrackerFactory

/**
 * CNPlayer 单例对象，用来传递SDK全局变量的
 */
object CNPlayer {

    /**
     * Source for nearly every property below; while it is null, callers get the defaults such as
     * empty strings, 3000 for polling time and true for isAuth.
     */
    var playConfig: CNPlayerConfig? = null

    val appContext: Application?
        get() = playConfig?.appContext

    /**
     * With no config this builds a new UrlConfig on every read, so changes made to the returned
     * object are not kept.
     */
    val urlData: UrlConfig
        get() = playConfig?.urlConfig ?: UrlConfig()

    val tracker: CNTracker?
        get() = playConfig?.tracker

    val videoTrackerFactory: CNVideoTrackerFactory?
        get() = playConfig?.videoTrackerFactory

    val isDefaultEnableProgramPolling: Boolean
        get() = playConfig?.isDefaultEnableProgramPolling ?: true

    val appKey: String
        get() = playConfig?.appKey ?: ""

    val appSecret: String
        get() = playConfig?.appSecret ?: ""

    val sdkVersion: String
        get() = playConfig?.sdkVersion ?: ""

    val appVersionName: String
        get() = playConfig?.appVersionName ?: ""


    val appName: String
        get() = playConfig?.appName ?: ""


    val appPackageName: String
        get() = playConfig?.appPackageName ?: ""

    val mac: String
        get() = playConfig?.mac ?: "00-00-00-00-00"

    val utdid: String
        get() = playConfig?.utdid ?: ""

    val sdkName: String
        get() = playConfig?.sdkName ?: ""

    val programPollingTime: Int
        get() = playConfig?.programPollingTime ?: 3000

    val defDefinitionIndex: Int
        get() = playConfig?.defDefinitionIndex ?: 0

    val clientType: Int
        get() = playConfig?.clientType ?: 0

    val isHardDecoding: Boolean
        get() = playConfig?.isHardDecoding ?: false

    val authenErrorInfo: VideoErrorInfo?
        get() = playConfig?.authErrorInfo

    val isAuth: Boolean
        get() = playConfig?.isAuth ?: true

    val isDebug: Boolean
        get() = playConfig?.isDebug ?: false

    /**
     * Gives the configured test URL only in debug mode; a blank or missing value, or release mode,
     * yields an empty string.
     */
    val testVdnUlr: String
        get() = if (isDebug) playConfig?.testVdnUrl?.let { if (it.isNullOrBlank()) "" else it } ?: "" else ""

    val liveVdnVn: String
        get() = playConfig?.urlConfig?.liveVdnVn ?: ""

    val liveVdnKey: String
        get() = playConfig?.urlConfig?.liveVdnKey ?: ""

    val vdnVn: String
        get() = playConfig?.urlConfig?.vdnVn ?: ""


    val vdnKey: String
        get() = playConfig?.urlConfig?.vdnKey ?: ""

    // The getter always reads from the config; the setter only stores the local value
    var exoFactory: IPlayerFactory? = null
        get() = playConfig?.exoFactory

    /**
     * Same as exoFactory: reads come from the config, so a value assigned here is not returned by
     * the getter.
     */
    var kooFactory: IPlayerFactory? = null
        get() = playConfig?.kooFactory

    var xP2PInitOk: Boolean = false

    /**
     * Region flag read by DefaultLiveStrategy to pick which default map to use and to decide
     * whether cached manifests still match.
     */
    var isCN: Boolean = true

    var useNewVdn: Boolean = true

    /**时移音频切换码率*/
    val enableTimeShiftBitrate get() = playConfig?.isTimeShiftBitrate ?: false

    /**
     * 开启回切
     */
    val isTimeShiftAndBackAudio get() = playConfig?.isTimeShiftAndBackAudio ?: false

    /**
     * Zero when no config is set.
     */
    val playerBufferSize: Long get() = playConfig?.playerBufferSize ?: 0

}
