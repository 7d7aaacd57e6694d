/*
 * Runs the forgot-password screen on top of the base binding/view-model activity. It supplies the
 * layout and binding variable id and makes the status bar transparent. In initData it moves the
 * phone and SMS token from the launching intent into the view model. The lifecycle and touch
 * overrides wrap each super call with tracing-agent hooks, so the base class's work falls inside
 * each measured span.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityForgetPwdBinding
import com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

@NBSInstrumented
class ForgetPwdActivity : KmBaseActivity<ActivityForgetPwdBinding, ForgetPwdViewModel>() {
    /**
     * Trace unit slot for the tracing agent; JvmField exposes it as a plain Java field, and
     * nothing in this class assigns it.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    public override fun getLayoutId(): Int = R.layout.activity_forget_pwd

    public override fun getViewModelId(): Int = 32

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1.0f)
        }.init()
    }

    override fun initViewObservable() {

    }

    override fun initData() {

        // The status bar is transparent (see initImmersionBar), so the header is padded down by
        // the bar's height to keep its content below it; a 24px bar gives a top padding of 24.
        var mStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", mStatusBarHeight.toString())
        viewDataBinding?.clHeader?.setPadding(0, mStatusBarHeight, 0, 0)
        // A missing extra yields null, and that null is still written into the view model.
        val phone = intent?.extras?.getString("phone")
        val smsToken = intent?.extras?.getString("smsToken")


        // If the view model is not set yet, both writes are skipped without error.
        viewModel?.phone?.value=phone
        viewModel?.smsToken?.value=smsToken
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work is timed.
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
