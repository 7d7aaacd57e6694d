/*
 * Shows a static contact screen. The overrides give KmBaseActivity the layout, a fixed view-model
 * id and the status bar styling, and initData moves the header down by the status bar height. The
 * lifecycle and input overrides wrap each super call with NBS instrumentation calls, so the base
 * behaviour still runs and only reporting is added around it.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityContactUsBinding
import com.garlenia.chncpa.ui.mine.viewmodel.ContactUsViewModel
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
class ContactUsActivity : KmBaseActivity<ActivityContactUsBinding, ContactUsViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    override fun getViewModelId(): Int {
        return 25
    }

    override fun initImmersionBar() {
        // Sets a transparent status bar with light status text and navigation icons, with
        // ImmersionBar's automatic dark-mode adjustment turned on.
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    override fun initData() {
        // The status bar height in pixels becomes clHeader's top padding, so the header content
        // sits below the transparent bar. setPadding also sets the left, right and bottom padding
        // from the layout to zero.
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString())
        //标题栏适配
        viewDataBinding?.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
    }

    override fun initViewObservable() {

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The gesture is reported first, and super's result is returned unchanged, so
        // instrumentation does not change whether a touch is consumed.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup runs inside the trace.
        // The end marker comes after it.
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
