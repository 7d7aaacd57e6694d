/*
 * Phone verification screen on KmBaseActivity. It sets up a transparent status bar and pads the
 * header by the status bar height. initViewObservable is empty, so no observers are registered
 * here. As on the password screen, the lifecycle and touch overrides only wrap the base calls with
 * instrumentation agent calls.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityVeriftyPhoneBinding
import com.garlenia.chncpa.ui.common.viewmodel.VeriftyPhoneViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class VeriftyPhoneActivity : KmBaseActivity<ActivityVeriftyPhoneBinding, VeriftyPhoneViewModel>()  {

    override fun getLayoutId(): Int  = R.layout.activity_verifty_phone

    override fun getViewModelId(): Int  = 85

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

    override fun initData() {
        // The status bar height is logged at error level and then used as top padding, so the
        // header starts below the transparent status bar instead of under it.
        val mActionBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString())
        viewDataBinding?.clHeader?.setPadding(0,mActionBarHeight,0,0)
    }

    override fun initViewObservable() {

    }
    /**
     * Tracing starts before super.onCreate and ends after it, so the recorded create span includes
     * the base class setup.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }
    /**
     * The state monitor is told the activity started before super.onStart runs; onStop likewise
     * reports before super.onStop.
     */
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
     * Each touch event goes to the gesture instrumentation first, and then normal dispatch decides
     * the result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
