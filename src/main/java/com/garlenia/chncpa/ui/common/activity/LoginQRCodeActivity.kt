/*
 * Hosts a screen built around a QR code string: the header is padded below the status bar, and the
 * qrCode launch extra is handed to the view model. The activity watches the view model's finish
 * signal and, when it is true, marks its result as RESULT_OK for the caller. Lifecycle and touch
 * methods wrap the base calls with tracing hooks.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityLoginQrCodeBinding
import com.garlenia.chncpa.ui.common.viewmodel.LoginQRCodeModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

@NBSInstrumented
class LoginQRCodeActivity : KmBaseActivity<ActivityLoginQrCodeBinding, LoginQRCodeModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int = R.layout.activity_login_qr_code
    override fun getViewModelId(): Int = 46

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
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0, statusHeight, 0, 0)
        // A missing qrCode extra is passed on as an empty string, never as null.
        viewModel?.setQrCode(intent.getStringExtra("qrCode") ?: "")
    }


    override fun initViewObservable() {
        // Using the activity as lifecycle owner ties this observer to the screen's lifecycle.
        viewModel?.isFinish()?.observe(this) {
            // This only sets the result: the screen stays open until it is finished elsewhere, and
            // a false value leaves the result unchanged.
            if (it) setResult(RESULT_OK)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The gesture is reported before normal dispatch, and super's return value is passed on,
        // so touch handling is unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // The begin and end markers bracket super, so the measured span covers the base class
        // work.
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
