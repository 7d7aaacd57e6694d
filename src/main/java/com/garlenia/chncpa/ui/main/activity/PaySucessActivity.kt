/*
 * Shows the payment-success screen: initData pads the header below the status bar, copies the
 * "isSendPay" and "goType" intent extras into the view model, posts SendPayEvent(1) on the default
 * EventBus and starts the view model's finishTime. The view model owns the countdown timer. This
 * activity only forwards the back key to handlefinish and cancels the timer in onDestroy. The
 * other lifecycle overrides wrap each superclass call in NBS begin/end markers, so each super call
 * has to stay between its markers.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityPaySucessBinding
import com.garlenia.chncpa.ui.mine.viewmodel.PaySucessViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class PaySucessActivity :
    KmBaseActivity<ActivityPaySucessBinding, PaySucessViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * 配置沉浸式状态栏
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)//自动适配黑 / 白两种模式
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }


    /**
     * handlefinish runs first, and then the key still goes to super, so this override adds work to
     * the back key without stopping the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel?.handlefinish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        //状态栏高度，用于顶部留白
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Logs the status bar height in pixels at error level.
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString())
        // The top padding equals the status bar height, so the header clears the transparent
        // status bar set in initImmersionBar. For example, a 72 px bar gives padding (0, 72, 0,
        // 0), which also resets any left, right or bottom padding to 0.
        viewDataBinding?.clHeader?.let {
            it.setPadding(0, mActionBarHeight, 0, 0)
        }
        // A missing extra or a null intent both give false.
        val isSendPay = intent?.getBooleanExtra("isSendPay", false) ?: false
        viewModel?.isSendPay?.value = isSendPay
        // goType falls back to 3 when the extra is absent.
        viewModel?.goType?.value = intent.getIntExtra("goType", 3)
        // Posted once each time initData runs, before the timer starts.
        EventBus.getDefault().post(SendPayEvent(1))
        // Starts the view model's timer, which onDestroy cancels.
        viewModel?.finishTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        // countDownTimer is nullable, so this does nothing if no timer was created.
        viewModel?.countDownTimer?.cancel()
    }

    // NBS 性能监控埋点
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Records the gesture for NBS before normal dispatch; the result comes from super
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_sucess
    }

    override fun getViewModelId(): Int {
        // View model id handed to the base class; ProjectionActivity returns 73 for the same hook.
        return 72
    }

    override fun initViewObservable() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the trace covers the base class setup, and the
        // end marker follows it.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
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
