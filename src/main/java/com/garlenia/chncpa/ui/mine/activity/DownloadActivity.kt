/*
 * Builds a download screen with three swipeable tabs under a MagicIndicator tab strip, each tab a
 * DownloadListFragment given a type code. initData pads the header by the status bar height and
 * then calls initTab. initTab fills two parallel lists of fragments and titles and hands both to
 * FragmentLazyPagerAdapter on the ViewPager. It also builds a CommonNavigator whose titles come
 * from the same list. Tapping a title moves the pager, and ViewPagerHelper carries pager movement
 * back to the strip. The lifecycle and touch overrides only add NBS reporting around the super
 * calls.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityDownloadBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.mine.fragment.DownloadListFragment
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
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

@NBSInstrumented
class DownloadActivity : KmBaseActivity<ActivityDownloadBinding, DownloadViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Runs parallel to fragmentList: the title at index i labels fragment i. Both lists must be
     * filled in the same order and kept the same length.
     */
    private val titleStrs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_download
    }

    override fun getViewModelId(): Int {
        return 32
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    override fun initData() {
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this)
        //标题栏适配
        viewDataBinding?.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
        initTab()
    }

    private fun initTab() {
        // Clearing first means a second initTab call rebuilds three tabs instead of growing the
        // lists to six.
        fragmentList.clear()
        titleStrs.clear()
        //全部 1  付费  2  免费  3
        fragmentList.add(DownloadListFragment("1"))
        fragmentList.add(DownloadListFragment("2"))
        fragmentList.add(DownloadListFragment("3"))
        titleStrs.add("全部")
        titleStrs.add("付费")
        titleStrs.add("免费")

        // With three pages, a limit of 3 keeps every page's fragment alive once created, since
        // each page has at most two neighbours.
        viewDataBinding?.viewPager?.offscreenPageLimit = fragmentList.size

        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The strip shows one tab per entry in titleStrs, which is three here.
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = HomePagerTitleView(context)
                commonPagerTitleView.normalColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                commonPagerTitleView.selectedColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                commonPagerTitleView.text = titleStrs[index]
                // Each title captures its own index, so tapping the third title sets currentItem
                // to 2. The enter and exit calls bracket the click for NBS.
                commonPagerTitleView.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    viewDataBinding?.viewPager?.currentItem = index
                    NBSActionInstrumentation.onClickEventExit()
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HomePagerIndicator(context)
                indicator.lineColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                return indicator
            }
        }
        viewDataBinding?.magicIndicator?.navigator = commonNavigator


        // ViewPagerHelper.bind forwards the pager's page-change events to the indicator, so the
        // selected title and line follow swipes as well as taps.
        viewDataBinding?.magicIndicator.let {
            ViewPagerHelper.bind(
                it, viewDataBinding?.viewPager
            )
        }
        //手动重新计算
        viewDataBinding?.root?.post {
            // Posting to the root view defers this call to a later turn of the main thread's
            // message queue. It runs after initTab returns and the navigator is attached, so the
            // indicator recomputes its state once the views exist.
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }
    }

    /**
     * Left empty because this screen observes nothing from DownloadViewModel.
     */
    override fun initViewObservable() {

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
