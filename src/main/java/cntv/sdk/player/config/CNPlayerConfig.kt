package cntv.sdk.player.config

import android.app.Application
import android.content.Context
import android.text.TextUtils

import cntv.sdk.player.Info.CopyRightConfigInfo
import cntv.sdk.player.Info.VideoErrorInfo
import cntv.sdk.player.authenticate.AuthInfo
import cntv.sdk.player.authenticate.AuthManager
import cntv.sdk.player.authenticate.AuthParam
import cntv.sdk.player.authenticate.IAuthInitListener
import cntv.sdk.player.authenticate.UrlConfig
import cntv.sdk.player.base.IPlayerFactory
import cntv.sdk.player.ext.mac
import cntv.sdk.player.model.CopyRightTipsManager
import cntv.sdk.player.tool.LogUtils
import cntv.sdk.player.tool.PackageUtils
import cntv.sdk.player.trackers.CNTracker
import cntv.sdk.player.trackers.CNVideoTrackerFactory

import com.ut.device.UTDevice

/**
 * The constructor parameters are public vars, so the auth callbacks and other code can change them
 * after construction. Building through Builder always gives a non-null urlConfig and a non-empty
 * mac unless the caller passes an empty string to setMac.
 */
class CNPlayerConfig(
        var appContext: Application? = null,
        var appKey: String = "",
        var appSecret: String = "",
        var appName: String = "",
        var appPackageName: String = "",
        var appVersionName: String = "",
        var sdkVersion: String = "",
        var sdkName: String = "",
        var mac: String = "",
        var defDefinitionIndex: Int = 0,
        var programPollingTime: Int = 3000,
        var isDefaultEnableProgramPolling: Boolean = true,
        var isTimeShiftAndBackAudio: Boolean = true,
        var isDebug: Boolean = false,
        var isAuth: Boolean = true,
        var autoDefVdn: Boolean = true,
        var isHardDecoding: Boolean = false,
        var authErrorInfo: VideoErrorInfo? = null,
        var videoTrackerFactory: CNVideoTrackerFactory? = null,
        var tracker: CNTracker? = null,
        var urlConfig: UrlConfig? = null,
        var clientType: Int = 0,
        var copyRightConfigInfo: CopyRightConfigInfo? = null,
        var isTimeShiftBitrate: Boolean = false,
        var playerBufferSize: Long = 0,
        var kooFactory: IPlayerFactory? = null,
        var exoFactory: IPlayerFactory? = null,
        var testVdnUrl: String = "",
        var enableAuth: Boolean = true,
        var defLiveCallback: DefaultLiveStrategyCallback? = null
) {
    val copyrightSp by lazy {
        appContext?.getSharedPreferences("copyrightTips", Context.MODE_PRIVATE)
    }

    /**
     * Resolved on first use, for example when an auth failure is reported to the tracker. It stays
     * "" if no context was given.
     */
    val utdid: String by lazy {
        appContext?.let { UTDevice.getUtdid(it) } ?: ""
    }

    init {
        //授权开关
        LogUtils.i(
                "AuthManager", if (enableAuth) {
            // Runs inside the conditional expression only to start the request. The string after
            // it is the value that gets logged.
            initPlayerAuth(appPackageName, appKey, appSecret)
            "执行授权"
        } else "授权开关关闭"
        )
        initCopyrightTips()
        // Runs last, so an empty mac is resolved once the rest of initialization is done.
        initMac()
    }

    private fun initCopyrightTips() {
        copyRightConfigInfo?.let { copyrightInfo ->
            if (!copyrightInfo.url.isNullOrBlank()) {
                val mInstance = CopyRightTipsManager
                mInstance.mUrl = copyRightConfigInfo?.url ?: ""
                mInstance.mVersion = copyRightConfigInfo?.version ?: ""
                copyRightConfigInfo?.let { copyrightInfo ->
                    var needUpdate = false
                    // For example, if the stored value is "2" and the configured version is "3",
                    // needUpdate becomes true. If both are "3", it stays false.
                    val copyrightVersion = copyrightSp?.getString("copyrightVersion", "") ?: ""
                    // A blank configured version never triggers an update by itself. Only
                    // forceUpdate can cause a remote request in that case.
                    if (copyrightInfo.version != null && !copyrightInfo.version.isNullOrBlank() && !TextUtils.equals(copyrightVersion, copyrightInfo.version)) {
                        needUpdate = true
                    }
                    // The request is made when forceUpdate is "1", or when the version changed.
                    // Otherwise execution falls through to reading the local copy, as when the
                    // version is "3" against a stored "3" with forceUpdate "0".
                    if (copyrightInfo.forceUpdate == "1" || needUpdate && copyrightInfo.forceUpdate != "1") {
                        mInstance.requestCopyrightTips(true)
                        return@let
                    }
                    // Reached only when no remote request was made, because the branch above
                    // leaves the lambda with return@let.
                    mInstance.readLocalCopyright(true)
                } ?: mInstance.readLocalCopyright(true)
            }
        }
    }

    /**
     * Only fills in mac when it is empty. Builder defaults it to "00-00-00-00-00", so the lookup
     * happens only when a caller explicitly set "".
     */
    private fun initMac() {
        if (mac.isEmpty()) {
            // Falls back to the zero-style string when there is no application context or mac()
            // yields null.
            mac = appContext?.mac() ?: "00-00-00-00-00"
        }
    }

    /**
     * Builds the auth request from the package name, key and secret plus the current time in
     * milliseconds. The result arrives later through the listener, which updates fields on this
     * instance.
     */
    private fun initPlayerAuth(packageName: String, appKey: String, appSecret: String) {
        val bundle = AuthParam("YOUR_APP_ID", packageName, appKey, appSecret, System.currentTimeMillis())
        // Both the cached and the fresh success go through success(), so a cached answer and a
        // network answer update state the same way.
        AuthManager.auth(
                bundle, object : IAuthInitListener {
            override fun onCacheSuccess(authInfo: AuthInfo) {
                success(authInfo)
            }

            // On failure, the error and the isAuth flag from the response are stored. The failing
            // url and the device utdid are then reported through the tracker, if one was set.
            override fun onFailure(authInfo: AuthInfo, url: String) {
                authErrorInfo = authInfo.errorInfo
                isAuth = authInfo.isAuth
                tracker?.authenticate(authErrorInfo?.code, authErrorInfo?.message, url, utdid)
            }

            override fun onSuccess(authInfo: AuthInfo) {
                success(authInfo)
            }
        }
        )
    }

    /**
     * Copies isAuth from the response, then merges the server-provided UrlConfig into the current
     * one.
     */
    private fun success(authInfo: AuthInfo) {
        isAuth = authInfo.isAuth
        val oldConfig = urlConfig
        val newConfig = authInfo.authBean?.config
        // With no existing config, the server's object replaces it wholesale, including fields
        // updateUrlConfig never touches. That replacement may be null when the response carries no
        // config.
        if (oldConfig == null) {
            urlConfig = newConfig
        } else {
            if (newConfig != null && oldConfig != null) {
                updateUrlConfig(oldConfig, newConfig)
            }
        }
    }

    /**
     * Caller-set values win: a field is copied from the server only when it is empty locally. For
     * example, vodVdnUrl "a" set in Builder stays "a", while an empty epgUrl takes the server
     * value. Fields not listed here are never filled in from the server, such as smallEpgUrl,
     * originUrl, refererUrl and the newLive* URLs.
     */
    private fun updateUrlConfig(oldConfig: UrlConfig, newConfig: UrlConfig) {
        if (oldConfig.kooDRMUrl.isEmpty()) oldConfig.kooDRMUrl = newConfig.kooDRMUrl
        if (oldConfig.uDrmUrl.isEmpty()) oldConfig.uDrmUrl = newConfig.uDrmUrl
        if (oldConfig.playAppName.isEmpty()) oldConfig.playAppName = newConfig.playAppName
        if (oldConfig.playAppScene.isEmpty()) oldConfig.playAppScene = newConfig.playAppScene
        if (oldConfig.vdnVn.isEmpty()) oldConfig.vdnVn = newConfig.vdnVn
        if (oldConfig.vdnKey.isEmpty()) oldConfig.vdnKey = newConfig.vdnKey
        if (oldConfig.vodPolicyUrl.isEmpty()) oldConfig.vodPolicyUrl = newConfig.vodPolicyUrl
        if (oldConfig.vodHbss.isEmpty()) oldConfig.vodHbss = newConfig.vodHbss
        if (oldConfig.vodVdnUrl.isEmpty()) oldConfig.vodVdnUrl = newConfig.vodVdnUrl
        if (oldConfig.liveHbss.isEmpty()) oldConfig.liveHbss = newConfig.liveHbss
        if (oldConfig.liveCopyrightUrl.isEmpty()) oldConfig.liveCopyrightUrl = newConfig.liveCopyrightUrl
        if (oldConfig.epgUrl.isEmpty()) oldConfig.epgUrl = newConfig.epgUrl
        if (oldConfig.livePolicyUrl.isEmpty()) oldConfig.livePolicyUrl = newConfig.livePolicyUrl
        if (oldConfig.liveVdnUrl.isEmpty()) oldConfig.liveVdnUrl = newConfig.liveVdnUrl
        if (oldConfig.aliVidPlayAuth.isEmpty()) oldConfig.aliVidPlayAuth = newConfig.aliVidPlayAuth

    }

    /**
     * 手动请求默认vdn
     * */
    fun getDefaultLiveVdnInfo(callback: DefaultLiveStrategyCallback) {
        // Requests the fallback live VDN data on the app's demand and delivers the result to the
        // given callback.
        LogUtils.i("defLiveVdn", "app手动请求兜底vdn数据")
        // Passes "" when urlConfig is null or the URL was never set. newLiveDefaultVdnUrl is not
        // among the merged fields, so it comes only from the caller or from a wholesale
        // replacement in success().
        DefultLiveVDNManager.loadDefaultVdnFromServer(urlConfig?.newLiveDefaultVdnUrl ?: "", tracker, callback)
    }

    /**
     * SDK自动请求默认vdn
     * */
    fun getDefaultLiveVdnInfoAuto() {
        LogUtils.i("defLiveVdn", "sdk 自动请求兜底vdn数据")
        // Same request as the manual variant, but it reports to defLiveCallback, which may be null
        // if the caller never set one.
        DefultLiveVDNManager.loadDefaultVdnFromServer(urlConfig?.newLiveDefaultVdnUrl ?: "", tracker, defLiveCallback)
    }


    /**
     * Collects settings before a CNPlayerConfig is created. Each setter returns this for chaining,
     * and nothing takes effect until build() runs.
     */
    class Builder {

        private var appContext: Application? = null
        private var appKey = ""
        private var appSecret = ""
        /**
         * Starts as an empty UrlConfig, and the URL setters below write directly into it. This is
         * why a config built here never takes the wholesale-replace path in success().
         */
        private var urlConfig = UrlConfig()
        private var defDeftinitionIndex = 0
        /**
         * Default used when no mac is given or setMac receives null.
         */
        private var mac = "00-00-00-00-00"
        private var programPollingTime = 3000
        private var isDefaultEnableProgramPolling = true
        private var isTimeShiftAndBackAudio = true
        private var isDebug = false
        private var isAuth = true
        private var autoDefVdn = true
        private var isHardDecoding = false
        private var authErrorInfo: VideoErrorInfo? = null
        private var videoTrackerFactory: CNVideoTrackerFactory? = null
        private var tracker: CNTracker? = null
        private var clientType: Int = 0
        private var isVodP2P: Boolean = false
        private var isLiveP2P: Boolean = false
        private var testVdnUrl: String = ""
        private var copyRightConfigInfo: CopyRightConfigInfo? = null
        private var isTimeShiftBitrate = false
        private var playerBufferSize = 0L
        private var kooFactory: IPlayerFactory? = null
        private var exoFactory: IPlayerFactory? = null
        private var enableAuth = true
        private var mDefLiveCallback: DefaultLiveStrategyCallback? = null
        //SDK自动获取包信息
        private var isAutoPackageInfo = true
        /**
         * The app name, package name and version name are used only when isAutoPackageInfo is
         * false or no package info can be read in build().
         */
        private var appName = ""
        private var appPackageName = ""
        private var appVersionName = ""

        fun setAppContext(appContext: Application): Builder {
            this.appContext = appContext
            return this
        }

        /**
         * Null becomes "". The same null-to-empty rule applies to the other string setters, so
         * passing null clears a field rather than leaving it unchanged.
         */
        fun setAppKey(appKey: String?): Builder {
            this.appKey = appKey ?: ""
            return this
        }

        fun setAppSecret(appSecret: String?): Builder {
            this.appSecret = appSecret ?: ""
            return this
        }

        fun setVidPlayAuth(vidPlayAuth: String?): Builder {
            urlConfig.aliVidPlayAuth = vidPlayAuth ?: ""
            return this
        }

        fun setLiveConfigUrl(liveConfigUrl: String?): Builder {
            urlConfig.livePolicyUrl = liveConfigUrl ?: ""
            return this
        }

        fun setVodConfigUrl(vodConfigUrl: String?): Builder {
            urlConfig.vodPolicyUrl = vodConfigUrl ?: ""
            return this
        }

        fun setSmallEpgUrl(smallEpgUrl: String?): Builder {
            urlConfig.smallEpgUrl = smallEpgUrl ?: ""
            return this
        }

        fun setLiveEpgUrl(liveEpgUrl: String?): Builder {
            urlConfig.epgUrl = liveEpgUrl ?: ""
            return this
        }

        fun setOriginUrl(originUrl: String?): Builder {
            urlConfig.originUrl = originUrl ?: ""
            return this
        }

        fun setRefererUrl(refererUrl: String?): Builder {
            urlConfig.refererUrl = refererUrl ?: ""
            return this
        }

        fun setTimeShiftUrl(timeShiftUrl: String?): Builder {
            urlConfig.liveCopyrightUrl = timeShiftUrl ?: ""
            return this
        }

        fun setLiveVdnKey(liveVdnKey: String?): Builder {
            urlConfig.liveVdnKey = liveVdnKey ?: ""
            return this
        }

        fun setLiveVdnVn(liveVdnVn: String?): Builder {
            urlConfig.liveVdnVn = liveVdnVn ?: ""
            return this
        }

        fun setVdnKey(vdnKey: String?): Builder {
            urlConfig.vdnKey = vdnKey ?: ""
            return this
        }

        fun setVdnVn(vdnVn: String?): Builder {
            urlConfig.vdnVn = vdnVn ?: ""
            return this
        }

        /**
         * Unlike most setters, null or empty input leaves kooDRMUrl untouched. An empty value
         * therefore cannot clear it, and the server value can still fill it during the merge.
         */
        fun setPlayerLicense(playerLicense: String?): Builder {
            if (playerLicense != null && playerLicense.isNotEmpty()) {
                urlConfig.kooDRMUrl = playerLicense
            }
            return this
        }

        /**
         * Same rule as setPlayerLicense: null or empty input keeps the current uDrmUrl.
         */
        fun setExoDrmLicense(exoDrmLicense: String?): Builder {
            if (exoDrmLicense != null && exoDrmLicense.isNotEmpty()) {
                urlConfig.uDrmUrl = exoDrmLicense
            }
            return this
        }

        fun setVodVdnUrl(vodVdnUrl: String?): Builder {
            urlConfig.vodVdnUrl = vodVdnUrl ?: ""
            return this
        }

        fun setLiveVdnUrl(liveVdnUrl: String?): Builder {
            urlConfig.liveVdnUrl = liveVdnUrl ?: ""
            return this
        }

        /**
         * Sets one value as both the referer and origin URL.
         */
        fun setHeaderUrl(headerUrl: String): Builder {
            setRefererUrl(headerUrl)
            setOriginUrl(headerUrl)
            return this
        }

        fun setNewLiveConfigUrl(newLiveConfigurl: String?): Builder {
            urlConfig.newLiveConfigUrl = newLiveConfigurl ?: ""
            return this
        }

        fun setNewLiveConfigSpeedUrl(newLiveConfiSpeedgurl: String?): Builder {
            urlConfig.newLiveConfigSpeedUrl = newLiveConfiSpeedgurl ?: ""
            return this
        }

        fun setNewLiveTimeShiftUrl(newLiveTimeShiftUrl: String?): Builder {
            urlConfig.newLiveTimeShiftUrl = newLiveTimeShiftUrl ?: ""
            return this
        }

        fun setNewLiveTimeShiftSpeedUrl(newLiveTimeShiftSpeedUrl: String?): Builder {
            urlConfig.newLiveTimeShiftSpeedUrl = newLiveTimeShiftSpeedUrl ?: ""
            return this
        }

        fun setNewLiveDefaultVdnUrl(newLiveDefaultVdnUrl: String?): Builder {
            urlConfig.newLiveDefaultVdnUrl = newLiveDefaultVdnUrl ?: ""
            return this
        }

        fun setNewLiveVdnUrl(newLiveVdnUrl: String?): Builder {
            urlConfig.newLiveVdnUrl = newLiveVdnUrl ?: ""
            return this
        }

        fun setNewLiveVdnSpeedUrl(newLiveVdnSpeedUrl: String?): Builder {
            urlConfig.newLiveVdnSpeedUrl = newLiveVdnSpeedUrl ?: ""
            return this
        }

        /**
         * Null maps back to the default string, but "" is kept. An empty mac makes CNPlayerConfig
         * look up the device address in initMac().
         */
        fun setMac(mac: String?): Builder {
            this.mac = mac ?: "00-00-00-00-00"
            return this
        }

        fun setDefDefinitionIndex(defDefinitionIndex: Int): Builder {
            this.defDeftinitionIndex = defDefinitionIndex
            return this
        }

        fun setProgramPollingTime(programPollingTime: Int): Builder {
            this.programPollingTime = programPollingTime
            return this
        }

        fun setDefaultEnableProgramPolling(isDefaultEnableProgramPolling: Boolean): Builder {
            this.isDefaultEnableProgramPolling = isDefaultEnableProgramPolling
            return this
        }

        fun setTimeShiftAndBackAudio(isTimeShiftAndBackAudio: Boolean): Builder {
            this.isTimeShiftAndBackAudio = isTimeShiftAndBackAudio
            return this
        }

        fun setDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        /**
         * Replaces the whole UrlConfig, so any URL setters called before this are discarded.
         * Setters called afterwards write into the supplied object itself.
         */
        fun setUrlConfig(urlConfig: UrlConfig): Builder {
            this.urlConfig = urlConfig
            return this
        }

        fun setVideoTrackerFactory(videoTrackerFactory: CNVideoTrackerFactory?): Builder {
            this.videoTrackerFactory = videoTrackerFactory
            return this
        }

        fun setAutoDefVdn(autoDefVdn: Boolean): Builder {
            this.autoDefVdn = autoDefVdn
            return this
        }

        fun setTracker(tracker: CNTracker): Builder {
            this.tracker = tracker
            return this
        }

        fun setClientType(type: Int): Builder {
            this.clientType = type
            return this
        }

        fun setTestUrl(url: String): Builder {
            this.testVdnUrl = url
            return this
        }

        fun setHardDecoding(isHardDecoding: Boolean): Builder {
            this.isHardDecoding = isHardDecoding
            return this
        }

        fun setCopyrightInfo(copyRightConfigInfo: CopyRightConfigInfo? = null): Builder {
            this.copyRightConfigInfo = copyRightConfigInfo
            return this
        }


        fun setTimeShiftBitrate(isTimeShiftBitrate: Boolean): Builder {
            this.isTimeShiftBitrate = isTimeShiftBitrate
            return this
        }

        fun setPlayerBufferSize(bufferSize: Long): Builder {
            this.playerBufferSize = bufferSize
            return this
        }

        fun setKooFactory(kooFactory: IPlayerFactory): Builder {
            this.kooFactory = kooFactory
            return this
        }

        fun setExoFactory(exoFactory: IPlayerFactory): Builder {
            this.exoFactory = exoFactory
            return this
        }

        fun setEnableAuth(auth: Boolean): Builder {
            this.enableAuth = auth
            return this
        }

        fun setDefLiveCallback(callback: DefaultLiveStrategyCallback): Builder {
            this.mDefLiveCallback = callback
            return this
        }

        /**
         * When left true, build() overwrites any values passed to setPackageInfo with the values
         * read from the installed package.
         */
        fun setAutoPackageInfo(autoPackage: Boolean): Builder {
            this.isAutoPackageInfo = autoPackage
            return this
        }

        /**
         * Takes effect only if setAutoPackageInfo(false) was called, or if build() cannot read
         * package info.
         */
        fun setPackageInfo(appName: String, appPackageName: String, appVersionName: String): Builder {
            this.appName = appName
            this.appPackageName = appPackageName
            this.appVersionName = appVersionName
            return this
        }


        /**
         * Lets callers read the builder's autoDefVdn value before build(), since the field is
         * private.
         */
        fun getAutoDefVdn(): Boolean {
            return autoDefVdn
        }

        fun build(): CNPlayerConfig {
            if (isAutoPackageInfo) {
                appContext?.let { context ->
                    PackageUtils.getPackageInfo(context)?.let {
                        // Replaces the three package fields with values from the package manager.
                        // A null versionName becomes "".
                        appName = it.applicationInfo!!.loadLabel(context.packageManager).toString()
                        appPackageName = it.packageName
                        appVersionName = it.versionName ?: ""
                    }
                }
            }
            // isAuth and authErrorInfo have no setters in Builder, so they are passed with their
            // defaults (true and null) and change only through the auth callbacks. The SDK version
            // and name are fixed literals.
            val config = CNPlayerConfig(
                    appContext,
                    appKey,
                    appSecret,
                    appName,
                    appPackageName,
                    appVersionName,
                    "3.0.037",
                    "播放器-Andriod",
                    mac,
                    defDeftinitionIndex,
                    programPollingTime,
                    isDefaultEnableProgramPolling,
                    isTimeShiftAndBackAudio,
                    isDebug,
                    isAuth,
                    autoDefVdn,
                    isHardDecoding,
                    authErrorInfo,
                    videoTrackerFactory,
                    tracker,
                    urlConfig,
                    clientType,
                    copyRightConfigInfo,
                    isTimeShiftBitrate,
                    playerBufferSize,
                    kooFactory,
                    exoFactory,
                    testVdnUrl,
                    enableAuth,
                    mDefLiveCallback
            )
            // Called after the config exists, and after its init block has already started the
            // auth request.
            tracker?.startUp(config)
            // The automatic default VDN request happens only when both the CNPlayer.useNewVdn flag
            // and autoDefVdn are true. Its result goes to the callback given through
            // setDefLiveCallback.
            if (CNPlayer.useNewVdn && autoDefVdn)  {
                config.getDefaultLiveVdnInfoAuto()
            }
            return config
        }
    }

}
