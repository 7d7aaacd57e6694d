/*
 * Shows a disclaimer page. The base activity inflates activity_disclaimer with its view model, and
 * this class only makes the status bar transparent and pads the header below it. It observes
 * nothing, so the content comes from the layout and its view model binding. The NBS calls in touch
 * dispatch and around each lifecycle step report timings to the monitoring agent and stay around
 * the super calls.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityDisclaimerBinding
import com.garlenia.chncpa.ui.common.viewmodel.DisclaimerViewModel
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
class DisclaimerActivity : KmBaseActivity<ActivityDisclaimerBinding, DisclaimerViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun initImmersionBar() {
        // Transparent status bar with light icons and automatic dark-mode switching; this is why
        // initData has to push the header down by the bar's height.
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun initData() {
        // The status bar height in pixels becomes the header's top padding, keeping the title
        // clear of the bar; the value is also logged at error level, and a null binding skips the
        // padding.
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e(("-mActionBarHeight--"), mActionBarHeight.toString())
        viewDataBinding?.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
    }

    override fun initViewObservable() {

    }

    override fun getLayoutId(): Int =R.layout.activity_disclaimer

    override fun getViewModelId(): Int = 30

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Starting the trace before super.onCreate puts the base class's setup inside the measured
        // create phase; activityCreateEndIns marks its end.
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
        // The agent is told of start and stop before the super calls run, and the start phase is
        // closed after super.onStart returns.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
