/*
 * Shows the page at ConstantUtils.H5_VIP_INFO in a WebView with JavaScript enabled, pads the
 * header below the status bar and asks MySaleNoViewModel for member info. initData registers with
 * EventBus and onDestroy unregisters. In between, a LoginEvent of type 1 refetches user and member
 * info on the main thread. The remaining overrides wrap the superclass lifecycle calls with NBS
 * tracing hooks.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAppMyNoSaleBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleNoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MySaleNoActivity: KmBaseActivity<ActivityAppMyNoSaleBinding, MySaleNoViewModel>() {

    /**
     * Public JVM field for the NBS trace hooks; nothing in this class reads or writes it.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun initImmersionBar() {
        // The builder settings take effect only when init() runs at the end.
        ImmersionBar.with(this).run {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            //为导航栏设置深色模式
            navigationBarDarkIcon(false)
            //在java中，自动处理布局调整和深色模式
            autoDarkModeEnable(true)
            //自动状态栏字体变色，处理 1.0:全黑色 0.5:半黑色 0.2:微黑色 0.0:全灰色
            autoStatusBarDarkModeEnable(true, 1.0f)
            init()
        }
    }

    override fun initData() {
        // The cache is cleared before the load, so the page is fetched again instead of coming
        // from earlier visits.
        viewDataBinding?.webView?.clearCache(true)
        viewDataBinding?.webView?.setBackgroundResource(R.color.color_222222)
        // 支持js
        viewDataBinding?.webView?.settings?.javaScriptEnabled = true
        // With loadWithOverviewMode below, a page laid out for a wide viewport is scaled to fit
        // the screen width.
        viewDataBinding?.webView?.settings?.useWideViewPort = true
        // 缩放至屏幕的大小
        viewDataBinding?.webView?.settings?.loadWithOverviewMode=true
        //隐藏自带的缩放控件
        viewDataBinding?.webView?.settings?.displayZoomControls = false
        viewDataBinding?.webView?.settings?.setSupportZoom(false)//是否支持缩放，默认为true。是下面那个的前提。
        viewDataBinding?.webView?.settings?.builtInZoomControls=true
        viewDataBinding?.webView?.run {
            // The load goes through the NBS wrapper with this WebView as its target rather than
            // calling loadUrl directly.
            NBSWebLoadInstrument.loadUrl(this, ConstantUtils.H5_VIP_INFO)
        }

        // Paired with the guarded unregister in onDestroy; without it onLoginEvent is never
        // delivered.
        EventBus.getDefault().register(this)

        // Status bar height in pixels, used as top padding so clHeader clears the transparent
        // status bar.
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString() + "")
        viewDataBinding?.also {binding->
            binding.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
        }

        setHideAudioWindow()

        // The first member-info request; onLoginEvent repeats it after a type 1 login event.
        viewModel?.getMemberInfoData()
    }

    override fun initViewObservable() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked so unregister runs only when initData registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 triggers a refresh, and every other LoginEvent type is ignored here.
        if (mLoginEvent.type == 1) {
            //用户信息
            viewModel?.getUserInfo()

            //会员信息
            viewModel?.getMemberInfoData()
        }
    }


    /**
     * Each touch event goes to the NBS gesture hook before normal dispatch; the result is the
     * superclass's.
     */
    override fun  dispatchTouchEvent(event:  MotionEvent?):  Boolean  {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return  super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int = R.layout.activity_app_my_no_sale

    override fun getViewModelId(): Int = 65

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, bracketing the base class's
        // creation work.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
        
    }

    /**网络埋点*/
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Each of these overrides calls an NBS begin hook before and an end hook after the superclass
     * method, keyed by class name.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
        
    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
        
    }
    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
        
    }
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
        
    }
}
