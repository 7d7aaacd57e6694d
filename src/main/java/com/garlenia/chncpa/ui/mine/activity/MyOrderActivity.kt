/*
 * Shows the user's orders as three tabs, each an OrderListFragment built with its own status code,
 * in a ViewPager driven by a MagicIndicator tab strip. initData pads the header below the status
 * bar, registers with EventBus and calls initTab. initTab fills fragmentList and titleStrs in
 * matching order, then wires the pager adapter, the navigator and ViewPagerHelper together. A
 * SendPayEvent, delivered on the main thread, reloads the fragment on the current page when a user
 * uuid is stored. onDestroy drops the EventBus registration, and the other lifecycle overrides
 * wrap the superclass calls with NBS tracing hooks.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityMyOrderBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.mine.fragment.OrderListFragment
import com.garlenia.chncpa.ui.mine.viewmodel.MyOrderViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MyOrderActivity : KmBaseActivity<ActivityMyOrderBinding,MyOrderViewModel>() {

    /**
     * Public JVM field for the NBS trace hooks; nothing in this class reads or writes it.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Tab titles, where titleStrs[i] labels fragmentList[i], so both lists must be filled in the
     * same order and to the same size.
     */
    private val titleStrs = ArrayList<String>()
    /**
     * Pager pages; onSendPayEvent casts the current entry to OrderListFragment, so every entry
     * added here must be one.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun initImmersionBar() {
        // The builder settings take effect only when init() runs at the end, so any new setting
        // must go before it.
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
        // Paired with the unregister in onDestroy; without this call onSendPayEvent is never
        // delivered.
        EventBus.getDefault().register(this)

        // Status bar height in pixels, used as top padding so clHeader sits below the transparent
        // status bar set in initImmersionBar.
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString() + "")
        viewDataBinding?.also {binding->
            binding.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
        }

        initTab()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked so unregister runs only for an instance that initData actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 点击支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // Reloads only the visible tab: with the pager on page 1, fragmentList[1] (status "04")
        // calls getData and the other pages keep their data. Nothing happens when no user uuid is
        // stored or the pager is absent.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (viewDataBinding?.viewPager != null && !TextUtils.isEmpty(uuid)) {
            (fragmentList.get(viewDataBinding?.viewPager?.currentItem!!) as OrderListFragment).getData()
        }
    }

    private fun initTab() {
        fragmentList.run {
            // Both lists are cleared first, so a second call rebuilds the same three pages and
            // titles instead of appending three more.
            clear()
            add(OrderListFragment(status = "01"))
            add(OrderListFragment(status = "04"))
            add(OrderListFragment(status = "03"))
        }

        titleStrs.run {
            clear()
            add("已支付")//0
            add("待支付")//1
            add("已关闭")//2
        }

        // A limit of 2 with three pages keeps every page alive once created, so moving between
        // tabs never destroys a page.
        viewDataBinding?.viewPager?.offscreenPageLimit = 2
        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        // 初始化顶部TAB
        val navigator = CommonNavigator(this).apply {
            // The tab views are built on demand, and the count, titles and click targets all use
            // the same index as the pager pages.
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titleStrs.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = HomePagerTitleView(context).apply {
                        // Colours are resolved against the application context rather than the
                        // context passed in.
                        normalColor =
                            ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                        selectedColor =
                            ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                        text = titleStrs[index]
                        // Tapping tab index switches the pager to the page with the same index;
                        // the indicator then follows through the ViewPagerHelper binding.
                        setOnClickListener{ view ->
                            NBSActionInstrumentation.onClickEventEnter(view)
                            viewDataBinding?.viewPager?.currentItem = index
                            NBSActionInstrumentation.onClickEventExit()
                        }
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = HomePagerIndicator(context).apply {
                        // 设置指示器颜色
                        setLineColor(
                            ContextCompat.getColor(
                                BaseApplication.baseApplication,
                                R.color.color_theme
                            )
                        )
                    }
                    return indicator
                }
            }
        }
        viewDataBinding?.magicIndicator?.navigator = navigator
        // Forwards pager scroll and selection events to the indicator, so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)
        viewDataBinding?.run {
            // Posted so it runs after the views are laid out, passing state -1 to the indicator's
            // scroll-state handler.
            root?.post {
                viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
            }
        }
    }

    /**
     * Each touch event goes to the NBS gesture hook before normal dispatch; the result is still
     * the superclass's.
     */
    override fun  dispatchTouchEvent(event:  MotionEvent?):  Boolean  {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return  super.dispatchTouchEvent(event)
    }

    override fun initViewObservable() {
    }

    override fun getLayoutId(): Int = R.layout.activity_my_order

    override fun getViewModelId(): Int = 64

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end hook follows it, so the span brackets
        // the base class's creation work.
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
