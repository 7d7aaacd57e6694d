/*
 * Lets the user redeem a code. A button tap reads the text field, rejects a blank entry with a
 * toast, and otherwise sends the trimmed code to ExchangeViewModel. The view model's reply arrives
 * through exchangeLiveData. A reply of "success" also posts a SendPayEvent(1) on the default
 * EventBus. Every reply is shown in a CommonTipsDialog whose callback closes the screen.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityExchangeBinding
import com.garlenia.chncpa.ui.mine.viewmodel.ExchangeViewModel
import com.garlenia.chncpa.widget.CommonTipsDialog
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import org.greenrobot.eventbus.EventBus

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Android uses to create activities. In that case layoutId and viewModelId take the defaults
 * shown.
 */
@NBSInstrumented
class ExchangeActivity(
    private val layoutId: Int = R.layout.activity_exchange,
    private val viewModelId: Int = 36
) : KmBaseActivity<ActivityExchangeBinding, ExchangeViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    override fun initData() {
        // Sizes the barExchange view to the status bar height, instead of padding a header as the
        // other screens do.
        ImmersionBar.setStatusBarView(this, viewDataBinding?.barExchange)
        viewDataBinding?.tvExchangeButton?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Trimming means a code made only of spaces counts as blank, and surrounding spaces
            // never reach the view model.
            val number = viewDataBinding?.etExchangeNumber?.text.toString().trim()
            if (number.isBlank()) {
                showToast("请输入兑换码")
                // The exit call is repeated on this early return so every enter has a matching
                // exit.
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            viewModel?.getCardCancelCardData(null, number)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun initViewObservable() {
        viewModel?.exchangeLiveData?.observe(this, { msg ->
            if ("success" == msg) {
                // The comparison is exact and case-sensitive, so only the literal reply "success"
                // posts the event. The event is posted before the dialog appears.
                EventBus.getDefault().post(SendPayEvent(1))
            }
            CommonTipsDialog(this@ExchangeActivity, msg) {
                finish()
            }.show()
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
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
