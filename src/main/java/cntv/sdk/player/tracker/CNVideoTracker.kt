/*
 * Process-wide tracker settings and bigdata wiring. The public createVideoTrackerFactory stores
 * key and scene in BigdataConfig, turns the four heartbeat intervals from seconds into
 * milliseconds on this object, keeps the event listener and wraps a new BigdataListener in an
 * ArrayTrackerFactory. sendBigDataEvent later forwards events to that kept listener, so events
 * sent before any factory is created are dropped. createDefTrackerFactory uses scene "APP",
 * 20-second intervals and the default listener.
 */
package cntv.sdk.player.tracker

import android.app.Application

import cntv.sdk.player.OnCNVideoListener
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.tracker.bigdata.ATMBigDataListener
import cntv.sdk.player.tracker.bigdata.BigDataEventListener
import cntv.sdk.player.tracker.bigdata.BigDataTracker2
import cntv.sdk.player.tracker.bigdata.BigdataConfig
import cntv.sdk.player.tracker.bigdata.BigdataListener
import cntv.sdk.player.trackers.CNTracker
import cntv.sdk.player.trackers.CNVideoTrackerFactory

/**
 * Single shared instance; every factory creation overwrites its fields, so the last call's
 * settings win.
 */
object CNVideoTracker {

    /**
     * App上下文
     */
    var appContext: Application? = null

    /**
     * 调试模式
     */
    var debug = false

    /**
     * 直播心跳间隔
     */
    var liveHeartbeatTime = 20000L

    /**
     * 点播心跳间隔
     */
    var vodHeartbeatTime = 20000L

    /**
     * 直播播放时心跳间隔
     */
    var livePlayerHeartBeatTime = 20000L

    /**
     * 点播播放时心跳间隔
     */
    var vodPlayerHeartBeatTime = 20000L

    /**
     * 设备号
     */
    var utdid: String? = ""
    get() = CNPlayer.utdid

    /**
     * Tracker
     */
    val tracker: CNTracker
            by lazy { BigDataTracker2() }

    /**
     * Null until createBigdata runs; sendBigDataEvent uses it as the event sink.
     */
    private var mBigDataEventListener: BigDataEventListener? = null

    /**
     * 获取appversionName
     */
    val appVersionName: String
        get() = CNPlayer.appVersionName

    /**
     * The vararg arrives as an Array and is handed to ArrayTrackerFactory as is.
     */
    private fun createVideoTrackerFactory(
        vararg trackers: OnCNVideoListener,
    ): CNVideoTrackerFactory = ArrayTrackerFactory(
        trackers
    )

    /**
     * Called for its side effects on global config as well as for the listener it returns.
     */
    private fun createBigdata(
        name: String,
        scene: String,
        liveHeartbeatTimeSecond: Int,
        vodHeartbeatTime: Int,
        livePlayerHeartTime: Int,
        vodPlayerHeartTime: Int,
        listener: BigDataEventListener? = null,
    ): OnCNVideoListener {
        BigdataConfig.appKey = name
        BigdataConfig.appSecret = scene
        // Seconds become milliseconds in Long arithmetic, e.g. 20 gives 20000L, so large second
        // counts do not overflow Int.
        CNVideoTracker.liveHeartbeatTime = liveHeartbeatTimeSecond * 1000L
        CNVideoTracker.vodHeartbeatTime = vodHeartbeatTime * 1000L
        CNVideoTracker.livePlayerHeartBeatTime = livePlayerHeartTime * 1000L
        CNVideoTracker.vodPlayerHeartBeatTime = vodPlayerHeartTime * 1000L
        // A null listener falls back to ATMBigDataListener.
        mBigDataEventListener = listener ?: ATMBigDataListener()
        return BigdataListener()
    }

    /**
     * 默认大数据工厂
     */
    fun createDefTrackerFactory(
        name: String
    ): CNVideoTrackerFactory = createVideoTrackerFactory(
        name,
        "APP",
        20,
        20,
        20,
        20,
        null
    )


    /**
     * 创建大数据工厂
     * name 名称
     * scene 场景
     * liveHeartbeatTimeSecond 直播心跳间隔（秒）
     * vodHeartbeatTime 点播心跳间隔（秒）
     * livePlayerHeartTime 直播播放时心跳间隔（秒）
     * vodPlayerHeartTime 点播播放时心跳间隔（秒）
     * listener 大数据事件回调
     */
    fun createVideoTrackerFactory(
        name: String,
        scene: String,
        liveHeartbeatTimeSecond: Int,
        vodHeartbeatTime: Int,
        livePlayerHeartTime: Int,
        vodPlayerHeartTime: Int,
        listener: BigDataEventListener?,
    ): CNVideoTrackerFactory = createVideoTrackerFactory(
        createBigdata(
            name,
            scene,
            liveHeartbeatTimeSecond,
            vodHeartbeatTime,
            livePlayerHeartTime,
            vodPlayerHeartTime,
            listener
        )
    )


    /**
     * 大数据事件
     */
    fun sendBigDataEvent(type: Int, code: String?, params: Map<String, String>?) {
        // With no listener set, the event is silently ignored.
        mBigDataEventListener?.let {
            it.onBigDataEvent(type, code, params)
        }
    }

}
