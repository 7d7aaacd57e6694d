/*
 * Shows a screen that pads its header under the status bar and asks its view model for data once
 * on init. It also tells the view model which track is current. On resume and when music starts
 * loading, it passes the current track's origialVideoId to getClickItem, or an empty string when
 * there is no music info or id, so the view model's selection follows the player. Lifecycle and
 * touch callbacks are wrapped in NBS agent calls.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAtmosBinding
import com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

@NBSInstrumented
class AtmosActivity : KmBaseActivity<ActivityAtmosBinding, AtmosViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_atmos
    }

    override fun getViewModelId(): Int {
        return 8
    }

    override fun initData() {
        //設置
        val mActionBarHeight: Int = ImmersionBar.getStatusBarHeight(this) // status bar height
        viewDataBinding?.let {
            it.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
        }
        viewModel?.getData()
    }

    override fun onResume() {
        // Begin is reported before super and end after it, so the timed span includes the base
        // class's resume work. The same pattern wraps onCreate and onRestart.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        viewModel?.getClickItem(NcpaMusicPlayerManager.instance.musicInfo?.origialVideoId?:"")
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onLoadingMusic() {
        super.onLoadingMusic()
        viewModel?.getClickItem(NcpaMusicPlayerManager.instance.musicInfo?.origialVideoId?:"")
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The event goes to the NBS gesture instrument first. The returned value is still the base
        // dispatch result, so instrumentation does not change touch handling.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun initViewObservable() {

    }

    public override fun onCreate(bundle: Bundle?) {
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

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Stop is reported to the state monitor before super.onStop runs, in the same way onStart
        // reports the start first.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
