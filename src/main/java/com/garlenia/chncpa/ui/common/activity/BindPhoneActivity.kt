/*
 * Shows the bind-phone screen. The base activity inflates the layout and view model, and this
 * class pads the header below the status bar. When the view model's showDynamicDialog fires, it
 * opens a captcha dialog for the entered phone number. The NBS calls wrap each lifecycle step and
 * every touch so the agent can time them, and they stay placed around the super calls.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityBindPhoneBinding
import com.garlenia.chncpa.ui.common.fragment.CaptchaDialogFragment
import com.garlenia.chncpa.ui.common.viewmodel.BindPhoneViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * 绑定手机号页面
 */
@NBSInstrumented
class BindPhoneActivity : KmBaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun getViewModelId(): Int = 13

    /**
     * Makes the status bar transparent with light icons and automatic dark-mode switching; because
     * the bar is transparent, initData has to pad the header by its height.
     */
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
        // The status bar height becomes the header's top padding, so a bar of 24 px leaves 24 px
        // above the header content instead of drawing under the bar; the safe calls skip this if
        // the binding is null.
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e(("-mActionBarHeight--"), mActionBarHeight.toString())
        viewDataBinding?.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
    }

    override fun initViewObservable() {

        // Each emission builds and shows a fresh captcha dialog with the bind-phone code type; a
        // null phone value is passed as an empty string rather than failing.
        viewModel?.showDynamicDialog?.observe(this) {
            val card = viewModel?.phone?.value ?: ""
            val dialog =
                CaptchaDialogFragment.newInstance(
                    card,
                    SendCodeType.BIND_PHONE_TYPE
                )
            // The listener is set before show, so the dialog already has it when the user asks for
            // an SMS code.
            dialog.mSendSmsCodeListener = BindPhoneSendSmsCodeListener(this)
            dialog.show(supportFragmentManager, "captcha")
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch is reported to the gesture instrument first; the result is still whatever
        // normal dispatch returns.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's layout and view model setup
        // fall inside the measured create phase, which activityCreateEndIns then closes.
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
        // Start and stop are reported to the state monitor before the super calls, keeping the
        // agent's foreground tracking in step with this activity.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
