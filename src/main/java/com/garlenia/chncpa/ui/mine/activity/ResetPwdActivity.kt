/*
 * Runs the password-reset screen. The header sits under a transparent status bar. When the view
 * model's showDynamicDialog event fires, the screen opens a captcha dialog for the phone number
 * entered so far. Once the captcha is solved, it asks the view model to send the SMS code. The
 * base activity builds the binding and view model from getLayoutId and getViewModelId. initData
 * fixes the header padding and initViewObservable wires the captcha flow. Each lifecycle override
 * wraps its superclass call in NBS instrumentation calls.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityResetPwdBinding
import com.garlenia.chncpa.ui.common.fragment.CaptchaDialogFragment
import com.garlenia.chncpa.ui.common.fragment.SendSmsCodeListener
import com.garlenia.chncpa.ui.mine.viewmodel.ResetPwdViewModel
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

@NBSInstrumented
class ResetPwdActivity :
    KmBaseActivity<ActivityResetPwdBinding, ResetPwdViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Makes the status bar transparent with non-dark font and navigation icons, so the header
     * draws beneath it; initData then makes room with padding.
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
         // The header lies under the transparent status bar, so its top padding is set to the
         // bar's pixel height; a 72 px bar pushes the header content down 72 px.
         val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", "" + statusBarHeight)
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun initViewObservable() {
        // Each emission builds a fresh captcha dialog and ignores the emitted value; the phone is
        // read from the view model at that moment, and a null phone becomes an empty string.
        viewModel?.showDynamicDialog?.observe(this, Observer {
            val phone = viewModel?.phone?.value ?: ""
            val dialog =
                CaptchaDialogFragment.newInstance(phone, SendCodeType.RESET_PWD_TYPE)
            dialog.setMSendSmsCodeListener(object : SendSmsCodeListener {
                override fun onCodeNext(
                    captchaValidate: String?,
                    captchaVerification: String?,
                    v: View?
                ) {
                    // A null counts as empty here, so if either captcha result is missing or empty
                    // the user sees a failure toast and no SMS request is made.
                    if ((captchaValidate ?: "").isEmpty() || (captchaVerification
                            ?: "").isEmpty()
                    ) {
                        ToastUtils.showShort("验证失败")
                        return
                    }

                    // The non-null assertions hold because the check above has already returned on
                    // null or empty values.
                    viewModel?.getSmsCode(captchaValidate!!, captchaVerification!!)
                }
            })
            dialog.show(supportFragmentManager, "captcha")
        })
    }

    /**
     * Each touch event goes to the NBS gesture instrument first; the result is still the
     * superclass's.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_pwd
    }

    override fun getViewModelId(): Int {
        return 76
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside it, and
        // the end marker comes only after.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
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
        // The state monitor is told of the start before super.onStart runs, and the stop before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
