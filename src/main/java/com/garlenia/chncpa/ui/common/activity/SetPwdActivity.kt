/*
 * Screen for setting a password, built on KmBaseActivity with a data-binding layout and a view
 * model. initData copies the phone number and SMS token from the launching intent into the view
 * model. It also pads the header by the status bar height so content sits below the transparent
 * bar. The lifecycle and touch overrides only wrap the base calls with instrumentation agent
 * calls.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.view.MotionEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivitySetPwdBinding
import com.garlenia.chncpa.ui.common.viewmodel.SetPwdViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class SetPwdActivity  : KmBaseActivity<ActivitySetPwdBinding,SetPwdViewModel>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true,1f)
            init()
        }
    }
    override fun initViewObservable() {

    }

    override fun getLayoutId(): Int = R.layout.activity_set_pwd

    override fun getViewModelId(): Int = 75
    override fun initData() {
        val mActionBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0,mActionBarHeight,0,0)
        // Both extras are read with null-safe calls, so a missing extra stores null in the view
        // model instead of throwing.
        val phone: String? = intent?.extras?.getString("phone")
        val smsToken: String? = intent?.extras?.getString("smsToken")
        viewModel?.phone?.value = phone
        viewModel?.smsToken?.value = smsToken
    }
    /**
     * When AppManager reports no main screen, MainActivity is opened before this one closes, so
     * finishing does not leave the app with nothing to return to.
     */
    override fun finish() {
        if (!AppManager.getInstance().isHaveMain()) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
        super.finish()
    }
    /**
     * Tracing starts before super.onCreate and ends after it, so the measured create span covers
     * the base class setup.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }

    /**
     * Each touch is reported to the gesture instrumentation before normal dispatch, and the base
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
