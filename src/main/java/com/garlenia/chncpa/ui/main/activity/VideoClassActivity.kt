/*
 * Hosts three video tabs (live performances, documentaries, highlights) in a ViewPager with a
 * MagicIndicator tab strip, opening on the tab named by the JumpTypeData passed in the intent.
 * initData pads the header below the transparent status bar and then calls initTab. initTab fills
 * the parallel fragmentList and titleStrs, installs the pager adapter and the navigator, links the
 * indicator to the pager through bind and finally selects the start page. Only the fragment for
 * the requested category receives the JumpTypeData, and the other two get null. A changeItemType
 * event from the view model is routed to the view model of whichever fragment is showing.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityVideoClassBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.fragment.RecordMovieFragment
import com.garlenia.chncpa.ui.main.fragment.ShortVideoFragment
import com.garlenia.chncpa.ui.main.fragment.VideoLivePerformanceFragment
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.garlenia.chncpa.widget.HomePagerSkinIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.JumpTypeData
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 显示视频频道分类的容器
 */
@NBSInstrumented
class VideoClassActivity : KmBaseActivity<ActivityVideoClassBinding, VideoClassViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Tab titles by page index, kept in the same order as fragmentList so that index i names the
     * fragment at index i.
     */
    private val titleStrs = ArrayList<String>()
    /**
     * Pages in fixed order: index 0 is VideoLivePerformanceFragment, 1 is RecordMovieFragment and
     * 2 is ShortVideoFragment; the casts in initViewObservable depend on that order.
     */
    private val fragmentList = ArrayList<Fragment>()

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
        //顶部TitleBar
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Pushes the header content below the transparent status bar by exactly its height.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        initTab()
    }


    override fun initViewObservable() {
        viewModel?.changeItemType?.observe(this) {
            // fragmentList stays empty when customid matches none of 1, 2 or 3, and this guard
            // then drops the event instead of indexing into an empty list.
            if(fragmentList.isNotEmpty()){
                // The page index decides which concrete type the fragment is cast to; for example,
                // on page 1 the RecordMovieFragment's view model gets changeItemStyle. Any other
                // index, or a null binding, does nothing.
                when (viewDataBinding?.viewPager?.currentItem) {
                    0 -> {
                        (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as VideoLivePerformanceFragment).viewModel?.changeItemStyle()
                    }
                    1 -> {
                        (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as RecordMovieFragment).viewModel?.changeItemStyle()
                    }
                    2 -> {
                        (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as ShortVideoFragment).viewModel?.changeItemStyle()
                    }
                }
            }
        }
    }

    private fun initTab(){
        //获取首页分类类型
        val customId = (intent?.getSerializableExtra("JumpTypeBean") as JumpTypeData)
        // Both lists are cleared first so that calling initTab again rebuilds the tabs instead of
        // appending a second set.
        fragmentList.clear()
        titleStrs.clear()
        // Each branch creates the same three pages in the same order, and customid only decides
        // which one gets the JumpTypeData; for example, "3" gives null, null and customId. Any
        // other value adds no pages.
        when (customId.customid) {
            //演出实况
            "1" -> {
                fragmentList.add(VideoLivePerformanceFragment(customId))
                fragmentList.add(RecordMovieFragment(null))
                fragmentList.add(ShortVideoFragment(null))
            }
            //纪录片
            "2" -> {
                fragmentList.add(VideoLivePerformanceFragment(null))
                fragmentList.add(RecordMovieFragment(customId))
                fragmentList.add(ShortVideoFragment(null))
            }
            //精彩瞬间
            "3" -> {
                fragmentList.add(VideoLivePerformanceFragment(null))
                fragmentList.add(RecordMovieFragment(null))
                fragmentList.add(ShortVideoFragment(customId))
            }
        }

        // Titles are added whatever customid is.
        titleStrs.add("演出实况")
        titleStrs.add("纪录片")
        titleStrs.add("精彩瞬间")

        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)


        val commonNavigator = CommonNavigator(this)
        // The navigator reads titleStrs for the tab count and labels, so it is built only after
        // the titles are filled.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleStrs.size
            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val pagerTitleView = HomePagerTitleView(context!!)

                var textColorNormal =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                var textColorSelected =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                //开启皮肤时使用皮肤的文字颜色
                if(SkinUiUtils.getShowOrHideView()){
                    textColorNormal =
                        ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_D78884)
                    textColorSelected =
                        ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_BD3630)
                }
                pagerTitleView.normalColor = textColorNormal
                pagerTitleView.selectedColor = textColorSelected
                pagerTitleView.text = titleStrs[i]
                // Tapping a title moves the pager to that index, and the pager listener added in
                // bind then updates the indicator.
                pagerTitleView.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    viewDataBinding?.viewPager?.currentItem = i
                    NBSActionInstrumentation.onClickEventExit()
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                // The second argument is 1 when the skin is shown and 0 otherwise, while the line
                // color is the theme color in both cases.
                val indicator = HomePagerSkinIndicator(context!!, if(SkinUiUtils.getShowOrHideView()) 1 else 0,
                    1, 0.5)
                indicator.lineColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                return indicator
            }
        }

        viewDataBinding?.apply {
            magicIndicator.navigator = commonNavigator
            // The navigator is set before bind, so the indicator already has its tabs when the
            // pager starts forwarding scroll events.
            bind(magicIndicator, viewPager)
        }

        // The start page is chosen after bind so that the selection goes through the page-change
        // listener to the indicator; for example, customid "2" opens page 1. A null customid
        // becomes "0", matches no branch and leaves the pager on its default page.
        when (customId.customid ?: "0") {
            //演出实况
            "1" -> {
                viewDataBinding?.viewPager?.currentItem = 0
            }
            //纪录片
            "2" -> {
                viewDataBinding?.viewPager?.currentItem = 1
            }
            //精彩瞬间
            "3" -> {
                viewDataBinding?.viewPager?.currentItem = 2
            }
        }
    }
    
    
    /**
     * Forwards every ViewPager scroll, selection and scroll-state callback unchanged to the
     * indicator so the tab strip tracks swipes. Each call adds another listener, so calling it
     * twice doubles the updates.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // 将ViewPager的滑动状态同步给指示器
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_video_class

    override fun getViewModelId(): Int = 93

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
