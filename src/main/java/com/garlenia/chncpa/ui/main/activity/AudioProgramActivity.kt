/*
 * Shows audio programs in tabs, with titles and pages held in two parallel lists. initData pads
 * the header below the status bar and reads the "title" and "type" intent extras. It then picks
 * which AudioGroupFragment pages to show and calls initTab. initTab gives the fragments and titles
 * to a FragmentLazyPagerAdapter and builds a CommonNavigator indicator whose titles switch pages
 * when tapped. A page change listener passes the ViewPager's scroll events to the indicator so the
 * two stay in step.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAudioProgramBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.fragment.AudioGroupFragment
import com.garlenia.chncpa.ui.main.viewmodel.AudioProgramViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.garlenia.chncpa.widget.HomePagerSkinIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.ConstantUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 节目单 合集和节目的 tab
 */
class AudioProgramActivity : KmBaseActivity<ActivityAudioProgramBinding, AudioProgramViewModel>() {

    private val layoutId = R.layout.activity_audio_program

    private val viewModelId = 12

    /**
     * Titles match pages by index, so titleStrs and fragmentList must keep the same length and
     * order.
     */
    private val titleStrs = arrayListOf("合集", "节目")
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    override fun initData() {
        // 设置状态栏的高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the header below the transparent status
        // bar set in initImmersionBar.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        val title = intent.getStringExtra("title")
        if (!title.isNullOrBlank()) {
            viewDataBinding?.tvTitle?.text = title
        }
        // A missing extra reads as 0, which takes the two-tab path.
        val type = intent.getIntExtra("type", 0)
        // Clearing first stops the list from collecting duplicate pages if this runs again.
        fragmentList.clear()
        // With type 1 only the AudioGroupFragment(1) page remains, so the first title is dropped
        // to keep one title per page, and the indicator is hidden.
        if (type == 1) {
            titleStrs.removeAt(0)
            viewDataBinding?.indicatorAudio?.visibility = View.GONE
        } else {
            fragmentList.add(AudioGroupFragment(0))
        }
        fragmentList.add(AudioGroupFragment(1))
        // This must run after both lists are final, because the adapter and the navigator read
        // them directly.
        initTab()
    }

    override fun initViewObservable() {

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

    private fun initTab() {
        viewDataBinding?.vpAudio?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                val homePagerTitleView = HomePagerTitleView(context)
                val textUnSelectColor = SkinUiUtils.navigationNormalTitleColor(this@AudioProgramActivity)
                val selectColor = SkinUiUtils.navigationTitleColor(this@AudioProgramActivity)
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                // Each title is one fifth of the real screen width; for example, a screen 1080 px
                // wide gives titles 216 px wide.
                homePagerTitleView.width = point.x / 5
                homePagerTitleView.setNormalColor(textUnSelectColor)
                homePagerTitleView.setSelectedColor(selectColor)
                homePagerTitleView.text = titleStrs[position]
                // Tapping a title selects its page, and the indicator then follows through the
                // page change listener below.
                homePagerTitleView.setOnClickListener {
                    viewDataBinding?.vpAudio?.currentItem = position
                }
                return homePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val homePagerIndicator =
                    HomePagerSkinIndicator(context, ConstantUtils.SWITCHSKIN, 0, 1.0)
                homePagerIndicator.lineColor = SkinUiUtils.navigationLineColor(this@AudioProgramActivity)
                return homePagerIndicator
            }
        }
        viewDataBinding?.indicatorAudio?.navigator = commonNavigator
        // Nothing else ties the indicator to the ViewPager, so passing on these three callbacks is
        // what moves its line and highlight during a swipe.
        viewDataBinding?.vpAudio?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                viewDataBinding?.indicatorAudio?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewDataBinding?.indicatorAudio?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                viewDataBinding?.indicatorAudio?.onPageSelected(position)
            }
        })
    }
}
