/*
 * Shows a page of categorized template data. It lays out under a transparent status bar, takes a
 * page id and a title from the launching intent, stores them in its view model and starts the
 * first load behind a loading dialog. The lifecycle and touch overrides wrap the base-class calls
 * with NBS tracing hooks and otherwise add no behaviour.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityTemplateListBinding
import com.garlenia.chncpa.ui.main.viewmodel.TemplateListViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * 显示分类数据的模板
 */
@NBSInstrumented
class TemplateListActivity : KmBaseActivity<ActivityTemplateListBinding, TemplateListViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)//背景颜色
            .statusBarDarkFont(false)//状态栏字体为白色
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun initData() {
        // The status bar is transparent, so the header is padded down by its height to keep its
        // content below the bar instead of under it.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        // A missing intent or a missing extra becomes an empty string, so the view model receives
        // a non-null id and title in every case.
        val pageid = intent?.getStringExtra("pageid") ?: ""
        val title = intent?.getStringExtra("title") ?: ""
        viewModel?.pageid?.value = pageid
        viewModel?.title?.value = title
        // The id and title are stored before getData runs, and the dialog is raised before the
        // request so it is already visible while the load is in flight.
        showDialog("加载中...")
        viewModel?.getData(null)
    }


    override fun initViewObservable() {

    }

    override fun getLayoutId(): Int = R.layout.activity_template_list

    override fun getViewModelId(): Int = 89

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and is closed right after it, so the traced span
        // covers the whole base-class creation.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        return super.onKeyDown(i, keyEvent)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }


    open override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super<KmBaseActivity>.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }
}
