/*
 * Runs the screen-casting device search screen. initData pads the header and requests fine
 * location access. Only after the grant does initSDK observe LeBoManager's LiveData, ask it to
 * bind the SDK and register a NetworkReceiver for Wi-Fi hotspot and connectivity broadcasts.
 * LeBoManager state changes drive the view model's searchIng flag, browse results go to
 * updateBrowseData, and network changes rewrite the Wi-Fi label in networkStr. onDestroy
 * unregisters the receiver and stops browsing. The other lifecycle overrides wrap each super call
 * in NBS markers.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityProjectionBinding
import com.garlenia.chncpa.projection.IUIUpdateListener
import com.garlenia.chncpa.projection.NetUtils
import com.garlenia.chncpa.projection.NetworkReceiver
import com.garlenia.chncpa.projection.ScreenStatus
import com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.base.ext.toast
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * 投屏页面
 */
@NBSInstrumented
class ProjectionActivity :
    KmBaseActivity<ActivityProjectionBinding, ProjectionViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * 配置沉浸式状态栏
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)//自动适配黑 / 白两种模式
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }


    /**
     * Stays null until permission is granted, so onDestroy skips unregistering when the user
     * denied location.
     */
    private var mNetworkReceiver: NetworkReceiver? = null
    override fun initData() {
        //状态栏高度，用于顶部留白
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.let {
            it.setPadding(0, mActionBarHeight, 0, 0)
        }
        // Only one permission is requested, and onGranted goes straight to initSDK.
        XXPermissions.with(this)
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    initSDK()
                }

                // On denial the SDK is never set up, so no search runs. The only feedback is a
                // toast shown through the application context.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    BaseApplication.baseApplication.toast("请先打开应用的定位权限~")
                }
            })
    }

    private fun initSDK() {
        // Observers are attached before ininBindSDK, so any state it posts afterwards is already
        // being watched.
        addLister()
        LeBoManager.getInstance().ininBindSDK()
        mNetworkReceiver = NetworkReceiver()
        mNetworkReceiver?.setUIListener(mUIListener)
        // The receiver is given the two actions below and reports back through mUIListener.
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(mNetworkReceiver, filter)
    }


    /**
     * Every callback logs under the tag "hpplay-java", and only onNetChanged also changes the UI.
     */
    private val mUIListener = object : IUIUpdateListener {
        override fun onUpdateDevices(list: List<LelinkServiceInfo>?) {
            MyLogger.e("hpplay-java", "onUpdateDevices:" + list?.size)
        }

        override fun onConnect(info: LelinkServiceInfo?) {
            MyLogger.e("hpplay-java", "onConnect")
        }

        override fun onDisconnect(info: LelinkServiceInfo?) {
            MyLogger.e("hpplay-java", "onDisconnect")
        }

        override fun onNetChanged() {
            MyLogger.e("hpplay-java", "onNetChanged")
            refreshWifiName()
        }

        override fun onBindSuccess() {
            MyLogger.e("hpplay-java", "onBindSuccess")
        }

    }

    private fun refreshWifiName() {
        // A network named Home gives "WiFi:Home".
        viewModel?.networkStr?.value = "WiFi:" + NetUtils.getNetWorkName(applicationContext)
    }

    fun addLister() {
        // observe(this) ties these observers to this activity's lifecycle, so LiveData removes
        // them when the activity is destroyed.
        LeBoManager.getInstance().updateState.observe(this) {
            when (it.state) {
                // Browsing begins as soon as the bind succeeds.
                ScreenStatus.STATE_SDK_BIND_SUCCESS -> {
                    LeBoManager.getInstance().startBrowse()
                }

                ScreenStatus.STATE_DISCONNECT -> {
                    //断开连接
                }
                ScreenStatus.STATE_BROWSE_START -> {
                    viewModel?.searchIng?.value = true
                }

                ScreenStatus.STATE_BROWSE_STOP -> {
                    viewModel?.searchIng?.value = false
                }

                // A timeout and an auth failure both clear searchIng, call checkUiShow and show a
                // toast. Only the order of the toast and checkUiShow differs.
                ScreenStatus.STATE_BROWSE_TIMEOUT -> {
                    viewModel?.searchIng?.value = false
                    viewModel?.checkUiShow()
                    showToast("搜索超时")
                }

                ScreenStatus.STATE_BROWSE_ERROR_AUTH -> {
                    viewModel?.searchIng?.value = false
                    showToast("认证失败")
                    viewModel?.checkUiShow()
                }

                else -> {

                }
            }
        }


        // Null results are ignored, so the last list shown stays in place.
        LeBoManager.getInstance().leboSearchSuccess.observe(this) {
            if (it != null) {
                viewModel?.updateBrowseData(it)
            }
        }
        // If the SDK is already bound, browsing starts at once instead of waiting for a
        // bind-success state.
        if (LeBoManager.getInstance().isBindSdk.value == true) {
            LeBoManager.getInstance().startBrowse()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if a receiver was registered, then clears the field so a second call
        // cannot unregister it again.
        mNetworkReceiver?.let {
            unregisterReceiver(it)
            mNetworkReceiver = null
        }
        // Called even when browsing never started, for example after a denied permission.
        LeBoManager.getInstance().stopBrowse()
    }

    // NBS 性能监控埋点
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_projection
    }

    override fun getViewModelId(): Int {
        return 73
    }

    override fun initViewObservable() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Passes straight through, so the back key gets no extra handling on this screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
