/*
 * Wraps the LelinkSourceSDK casting SDK in a single process-wide manager that binds the SDK,
 * searches for receivers, connects to one and drives playback on it. The SDK's bind, browse,
 * connect and player callbacks each turn an event into a state message posted to mHandler.
 * mHandler runs on the main looper and updates the LiveData fields that screens observe.
 * ininBindSDK must run first so the connect, browse and bind listeners exist before bindSdk.
 * initPlayListener is separate and must be called before playback events can reach updateState,
 * and exitLelink stops search and playback and may unbind.
 */
package com.pelvania.mcctv.player.ui.screen.tv

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.projection.CastErrorBean
import com.garlenia.chncpa.projection.CastManagerEntity
import com.garlenia.chncpa.projection.ScreenStatus
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.ext.printLog
import com.km.kmbaselib.utils.ConstantUtils

class LeBoManager private constructor() {

    companion object {
        /**
         * by lazy uses the default synchronized mode, so concurrent first calls to getInstance
         * still share one instance.
         */
        private val sInstance: LeBoManager by lazy { LeBoManager() }

        fun getInstance(): LeBoManager = sInstance
    }
    /**
     * Receives the device list only from STATE_SEARCH_SUCCESS messages, which never reach
     * updateState.
     */
    var leboSearchSuccess = MutableLiveData<List<LelinkServiceInfo>>()
    /**
     * Set to the fixed text searchError for every browse result other than 1, after the more
     * specific browse state has already gone to updateState.
     */
    var leboSearchError = MutableLiveData<String>()
    /**
     * Starts false. ininBindSDK does nothing unless it is false, and exitLelink resets it so
     * binding can run again.
     */
    var isBindSdk = MutableLiveData<Boolean>(false)
    /**
     * Carries every other state as a CastManagerEntity tagged TYPE_LEBO with the message obj as
     * payload, for example a long array for STATE_POSITION_UPDATE.
     */
    var updateState = MutableLiveData<CastManagerEntity>()
    /**
     * Last successful search result, replaced only on success, so it survives a later failed or
     * timed-out search.
     */
    var infos:List<LelinkServiceInfo> = emptyList()
    private var mServiceInfo: LelinkServiceInfo? = null
    private val logTag = "hpplay-manager"

    /**
     * LiveData allows .value writes only on the main thread, so this handler makes them happen
     * there whatever thread the SDK calls back on. The state code is read from arg1.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.arg1 == ScreenStatus.STATE_SEARCH_SUCCESS) {
            // as? yields null when obj is not a list, so observers then get null instead of a cast
            // exception.
            leboSearchSuccess.value = msg.obj as? List<LelinkServiceInfo>
        }else if( msg.arg1 == ScreenStatus.STATE_SEARCH_ERROR){
            leboSearchError.value ="searchError"
        }else{
            when (msg.arg1) {
                ScreenStatus.STATE_SDK_BIND_SUCCESS -> {
                    // Bind results update isBindSdk and then still fall through to updateState
                    // below.
                    isBindSdk.value=true
                }

                ScreenStatus.STATE_SDK_BIND_FAILURE -> {
                    isBindSdk.value = false
                }
            }
            updateState.value =
                CastManagerEntity(msg.arg1, msg.obj, ScreenStatus.TYPE_LEBO)
        }
        // Returning true marks the message as handled.
        true
    }

    val selectInfo: LelinkServiceInfo?
        get() = mServiceInfo

    private val iConnectListener: IConnectListener = object : IConnectListener {

        override fun onConnect(info: LelinkServiceInfo, type: Int) {
            printLog("连接成功","iConnectListener")
            // The connected receiver backs selectInfo, and its name is the payload of
            // STATE_CONNECT_SUCCESS.
            mServiceInfo = info
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_CONNECT_SUCCESS,info.name))
        }

        override fun onDisconnect(info: LelinkServiceInfo, errorCode: Int, extra: Int) {
            var tip = ""
            // Cleared on every disconnect callback, including the 212012 case that only waits for
            // confirmation.
            mServiceInfo = null
            printLog("断开连接成功$errorCode","iConnectListener")
            // The tip text is only logged. The posted messages carry the whole info object, and
            // 212012 or any unlisted code posts nothing.
            when (errorCode) {
                IConnectListener.CONNECT_INFO_DISCONNECT -> {
                    tip = info.name + when (extra) {
                        212013 -> "连接被拒绝"
                        212014 -> "防骚扰响应超时"
                        212015 -> "已被加入投屏黑名单"
                        else -> "连接断开"
                    }
                    mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_DISCONNECT,info))
                }
                IConnectListener.CONNECT_ERROR_FAILED -> {
                    tip =
                        info.name + if (extra == 212018) "不在线" else "连接失败"
                    mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_CONNECT_FAILURE,info))
                }
                212012 -> tip =
                    info.name + "等待用户确认"
            }
            printLog(tip,logTag)
        }
    }

    /**
     * The bind listener is set before bindSdk so the bind result has a listener in place. The play
     * listener is left to initPlayListener.
     */
    fun ininBindSDK(){
        if(isBindSdk.value==false){
            initLelinkPlayer()
            initBrowseListener()
            LelinkSourceSDK.getInstance().setBindSdkListener { bindCode ->
                printLog("sdk绑定状态为 $bindCode",logTag)
                if (bindCode) {
                    mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_SDK_BIND_SUCCESS,"sdk绑定成功"))
                } else {
                    mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_SDK_BIND_FAILURE,"sdk绑定失败"))
                }
            }
            LelinkSourceSDK.getInstance().setSdkInitInfo(
                BaseApplication.baseApplication,
                ConstantUtils.lelink_APP_ID,
                ConstantUtils.lelink_APP_SECRET
            ).bindSdk()
            LelinkSourceSDK.getInstance().setDebugMode(true)
        }
    }

    private val mLelinkPlayerListener: ILelinkPlayerListener = object : ILelinkPlayerListener {

        override fun onLoading() {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_LOADING,""))
        }

        override fun onStart() {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_START,""))
        }

        override fun onPause() {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_PAUSE,""))
        }

        override fun onCompletion() {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_COMPLETION,""))
        }

        override fun onStop() {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_STOP,""))
        }

        override fun onSeekComplete(position: Int) {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_SEEK,position))
        }

        override fun onError(what: Int, extra: Int) {
            printLog("lebo error $extra",logTag)
            // The what code is dropped. Only extra goes into the CastErrorBean, together with a
            // fixed message.
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_PLAY_ERROR,
                CastErrorBean(extra,"投屏失败-leLink")
            ))
        }

        // Both onInfo overloads are ignored, so those events never reach updateState.
        override fun onInfo(what: Int, extra: Int) {}
        override fun onInfo(type: Int, extra: String) {}
        override fun onVolumeChanged(percent: Float) {
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_VOLUME,percent))
        }

        override fun onPositionUpdate(duration: Long, position: Long) {
            // Posted as longArrayOf(duration, position), so readers take index 0 as duration and
            // index 1 as position.
            mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_POSITION_UPDATE,longArrayOf(duration,position)))
        }
    }

    fun initBrowseListener() {
        LelinkSourceSDK.getInstance()
            .setBrowseResultListener { i, list ->
                when (i) {
                    1 -> {
                        printLog("搜索成功",logTag)
                        var mTvs = list.toList()
                        // A copy made by toList, so later changes to the SDK's list do not alter
                        // infos.
                        infos = mTvs
                        mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_SEARCH_SUCCESS,infos))
                    }
                    -1 -> {
                        mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_BROWSE_ERROR_AUTH,"认证失败"))
                        printLog(
                            "认证失败，若认证错误，请检查您的AppID和AppSecret与包名是否匹配",logTag)
                    }
                    3 -> { //搜索超时，可能由于网络原因而出现，请检查网络环境
                        printLog("搜索超时, 可能由于网络原因而出现, 请检查网络环境",logTag)
                        mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_BROWSE_TIMEOUT,"搜索超时"))
                    }
                    2 -> {
                        mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_BROWSE_STOP,"停止搜索"))
                        printLog("当调用 stopBrowse 时返回",logTag)
                    }
                }
                // Every non-success code, including unlisted ones, also posts STATE_SEARCH_ERROR.
                // For example, i = 3 first sends STATE_BROWSE_TIMEOUT to updateState and then sets
                // leboSearchError.
                if(i!=1){
                    mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_SEARCH_ERROR,""))
                }
            }
    }

    fun initLelinkPlayer() {
        //设置连接监听
        LelinkSourceSDK.getInstance().setConnectListener(iConnectListener)
    }

    fun initPlayListener(){
        LelinkSourceSDK.getInstance().setPlayListener(mLelinkPlayerListener)
    }

    fun connect(pInfo: LelinkServiceInfo) {
        LelinkSourceSDK.getInstance().connect(pInfo)
    }

    fun disConnect(pInfo: LelinkServiceInfo) {
        LelinkSourceSDK.getInstance().disConnect(pInfo)
    }

    fun startBrowse() {
        // The start state is queued on mHandler before the SDK begins searching, so observers see
        // it ahead of any browse result posted afterwards.
        mHandler.sendMessage(ScreenStatus.buildStateMessage(ScreenStatus.STATE_BROWSE_START,"开始搜索"))
        LelinkSourceSDK.getInstance().startBrowse()
    }

    fun stopBrowse() {
        LelinkSourceSDK.getInstance().stopBrowse()
    }

    fun playLocalVideo(uri: Uri) {
    }

    fun playVideo(url: String, startPosition: Int,isLocal:Boolean = false) {
        val playerInfo = LelinkPlayerInfo()
        // 102: video media type
        playerInfo.type = 102
        // isLocal decides whether url is stored as a local file path or as a network address. Only
        // one of the two fields is set.
        if(isLocal){
            playerInfo.localPath = url
        }else{
            playerInfo.url = url
        }
        playerInfo.startPosition =startPosition
        LelinkSourceSDK.getInstance().startPlayMedia(playerInfo)
    }

    fun pause() {
        LelinkSourceSDK.getInstance().pause()
    }

    fun resume() {
        LelinkSourceSDK.getInstance().resume()
    }

    fun stop() {
        LelinkSourceSDK.getInstance().stopPlay()
    }

    fun seekTo(pPosition: Int) {
        LelinkSourceSDK.getInstance().seekTo(pPosition)
    }

    fun volumeUp() {
        LelinkSourceSDK.getInstance().addVolume()
    }
    fun volumeDown() {
        LelinkSourceSDK.getInstance().subVolume()
    }
    fun setVolume(value:Int) {
        LelinkSourceSDK.getInstance().setVolume(value)
    }
    /**
     * Search and playback are always stopped. The SDK is unbound only when isUnsdk is true and
     * isBindSdk says it is bound, and the flag is reset first so a later ininBindSDK can bind
     * again.
     */
    fun exitLelink(isUnsdk:Boolean){
        LelinkSourceSDK.getInstance().stopBrowse()
        LelinkSourceSDK.getInstance().stopPlay()
        if(isUnsdk){
            if(isBindSdk.value==true){
                isBindSdk.value = false
                LelinkSourceSDK.getInstance()?.unBindSdk()
            }
        }
    }
}
