/*
 * Runs the password login screen: it copies two launch extras into the view model, pads the header
 * below the status bar, and listens on EventBus for login events while it is alive. A LoginEvent
 * of type 1 closes the screen. The overridden finish then decides whether to launch the main route
 * and whether to close the WebView activity. Registration happens in initData and is undone in
 * onDestroy, and the lifecycle and touch methods wrap the base calls with tracing hooks.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityLoginPwdBinding
import com.garlenia.chncpa.ui.common.viewmodel.LoginPwdViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <pre>
 *      Description : 密码
 * </pre>
 */
@NBSInstrumented
class LoginPwdActivity : KmBaseActivity<ActivityLoginPwdBinding, LoginPwdViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int = R.layout.activity_login_pwd
    override fun getViewModelId(): Int = 45

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 1f)
                .init()
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // A missing extra or a null intent both give true, so the register option shows unless the
        // caller passes false explicitly.
        viewModel?.showRegister?.value = intent?.getBooleanExtra("SHOW_RESGISTER", true) ?: true
        // An absent URL becomes an empty string rather than null.
        viewModel?.HAS_WEBVIEW_URL?.value = intent?.getStringExtra("HAS_WEBVIEW_URL") ?: ""
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the header clear of the transparent
        // status bar set in initImmersionBar.
        viewDataBinding?.clHeader?.setPadding(0, statusHeight, 0, 0)
    }


    override fun initViewObservable() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard means unregister only runs for a subscriber that is still registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * This runs on the main thread, so finish can be called directly from the handler; events of
     * any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        if (mLoginEvent.type == 1) {
            finish()
        }
    }

    override fun finish() {

        // When AppManager reports no main activity, the main route is launched before this screen
        // closes.
        if (!AppManager.getInstance().isHaveMain()) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }

        val token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // For example, if the screen was opened with SHOW_RESGISTER false and no user id is
        // stored, closing it also asks AppManager to finish the WebView activity; if either
        // condition fails, only this screen closes.
        if (viewModel?.showRegister?.value == false && TextUtils.isEmpty(token))
            AppManager.getInstance().finishWebViewActivity()
        super.finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class setup.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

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
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
