/*
 * Launcher screen activity that prepares the environment and forwards to the main screen when its
 * view model says so. Before the view model exists, it applies a full-screen theme and, when HTTP
 * logging is enabled, sets the test-environment flag from MMKV. On data init it requests config at
 * once only if a channel is already stored; otherwise it waits for a GuidePage event of type 1.
 * EventBus registration in initData is paired with unregistering in onDestroy. The lifecycle
 * overrides wrap each super call with NBS instrumentation hooks.
 */
package com.km.kmbaseui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.GuidePage
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaseui.BR
import com.km.kmbaseui.R
import com.km.kmbaseui.databinding.ActivityLauncherBinding
import com.km.kmbaseui.viewmodel.LauncherViewModel
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc: 启动页面
 */
@NBSInstrumented
class AppLauncherActivity : KmBaseActivity<ActivityLauncherBinding, LauncherViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun initViewModel(): LauncherViewModel {
        setTheme(R.style.KmfullScreen)
        // The stored flag defaults to true, and so does a null MMKV instance, so isTestDebug is
        // false unless a false value was saved. For example, stored false gives isTestDebug =
        // true.
        if (ConstantUtils.isHttpLog) {
            //自动切换线上线下环境
            ConstantUtils.isTestDebug = !(MMKV.defaultMMKV()?.decodeBool(ConstantUtils.SP_TEST_API_ENV, true)
                ?: true)
        }
        return ViewModelProvider(this).get(LauncherViewModel::class.java)
    }

    override fun initViewObservable() {

        // Each emission of goMain opens "/app/MainActivity" through ARouter, so the screen leaves
        // only when the view model posts that event.
        viewModel?.goMain?.observe(this,
            {
                // The string template turns a missing intent data Uri into the text "null" rather
                // than omitting the extra.
                ARouter.getInstance().build("/app/MainActivity").withString("data", "${intent.data}").navigation()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An empty or null channel marks a first launch, and config is then fetched only from
     * onEventGuidePage. Any stored channel fetches it here directly.
     */
    override fun initData() {
        val channel = SPUtils.getString(ConstantUtils.SP_APP_CHANNL)
        //第一次进入系统
        if (channel.isNullOrEmpty()) {
        } else {
            //非第一次进入系统
            viewModel?.getConfigData()
        }
        // Registration must stay balanced with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // The status bar height is stored globally on BaseApplication for other screens to read.
        BaseApplication.actionBarHight = ImmersionBar.getStatusBarHeight(this)
        viewModel?.startLauncherTime()
        //初始化最近播放列表
        if (SPUtils.getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY, false)) {
            NcpaMusicPlayerManager.getInstance().initHistory()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //默认状态栏字体颜色为黑色
            .fitsSystemWindows(false)
            .init()                    //初始化
    }

    override fun getLayoutId(): Int = R.layout.activity_launcher
    override fun getViewModelId() = BR.mLauncherViewModel

    /**
     * Events are delivered on the main thread, and only type 1 starts the config request. Other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGuidePage(mLoginEvent: GuidePage) {
        if (mLoginEvent.type == 1) {
            viewModel?.getConfigData()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the traced span covers the base class's
        // creation work.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
