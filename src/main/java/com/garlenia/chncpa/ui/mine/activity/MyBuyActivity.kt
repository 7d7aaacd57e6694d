/*
 * Shows the user's purchases as six swipeable tabs: a ViewPager holds one list fragment per tab,
 * and a MagicIndicator strip above it shows the matching titles. initData pads the header for the
 * status bar and then calls initTab. initTab fills two parallel lists, titleStrs and fragmentList,
 * and builds both the pager adapter and the navigator adapter from them. Taps on a title move the
 * pager, and ViewPagerHelper.bind moves the indicator when the pager changes. The tab that opens
 * first comes from the launching intent.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityMyBuyBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.mine.fragment.MyAcceptListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyBuyAudioListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyBuyMusicColumnListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyBuyMusicPackageListFragment
import com.garlenia.chncpa.ui.mine.fragment.MySendListFragment
import com.garlenia.chncpa.ui.mine.viewmodel.MyBuyViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 *@Description:用户-我的购买
 */
@NBSInstrumented
class MyBuyActivity : KmBaseActivity<ActivityMyBuyBinding, MyBuyViewModel>() {

    private val layoutId: Int = R.layout.activity_my_buy

    private val viewModelId: Int = 61

    /**
     * Tab titles. Entry i labels fragmentList entry i, so both lists must keep the same order and
     * size.
     */
    private val titleStrs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    /**
     * The status bar is made transparent, and ImmersionBar picks dark or light status bar text on
     * its own. Because the bar is transparent, the header needs the top padding set in initData.
     */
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

        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Top padding equal to the status bar height moves the header content below the
        // transparent bar.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        initTab()
    }

    private fun initTab() {
        // Clearing first means a second call rebuilds six tabs instead of appending six more.
        fragmentList.clear()
        titleStrs.clear()

        fragmentList.add(MyBuyAudioListFragment())
        fragmentList.add(MyBuyMusicPackageListFragment())
        // These are two instances of the same fragment class, told apart only by the argument. The
        // one built with "4" sits under 付费直播 and the one built with "5" under 付费栏目.
        fragmentList.add(MyBuyMusicColumnListFragment("4"))
        fragmentList.add(MyBuyMusicColumnListFragment("5"))
        fragmentList.add(MySendListFragment())
        fragmentList.add(MyAcceptListFragment())

        titleStrs.add("音乐")
        titleStrs.add("音乐包")
        titleStrs.add("付费直播")
        titleStrs.add("付费栏目")
        titleStrs.add("转赠")
        titleStrs.add("受赠")

        viewDataBinding?.let { binding ->
            binding.viewPager?.offscreenPageLimit = 4
            binding.viewPager?.adapter =
                FragmentLazyPagerAdapter(
                    supportFragmentManager,
                    fragmentList,
                    titleStrs
                )
        }
        val commonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titleStrs.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = HomePagerTitleView(context).apply {
                        normalColor = ContextCompat.getColor(
                            BaseApplication.baseApplication, R.color.color_838383
                        )
                        selectedColor = ContextCompat.getColor(
                            BaseApplication.baseApplication, R.color.color_theme
                        )
                        text = titleStrs[index]
                        setOnClickListener {
                            // Tapping a title moves the pager to that index. The other direction,
                            // from pager to indicator, comes from ViewPagerHelper.bind below.
                            viewDataBinding?.viewPager?.currentItem = index
                        }
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {

                    return HomePagerIndicator(context).apply {
                        lineColor = ContextCompat.getColor(
                            BaseApplication.baseApplication, R.color.color_theme
                        )
                    }
                }
            }
        }

        viewDataBinding?.magicIndicator?.navigator = commonNavigator

        ViewPagerHelper.bind(
            viewDataBinding?.magicIndicator,
            viewDataBinding?.viewPager
        )
        // post defers this call until after initTab returns, so the indicator already has its
        // navigator and pager binding when it receives the state -1.
        viewDataBinding?.root?.post {
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }

        // The initial tab is read from the extra "postion" and defaults to 0; for example, 3 opens
        // 付费栏目. It is set after the adapter is attached so the pager has pages to select.
        val position = intent?.getIntExtra("postion", 0) ?: 0
        viewDataBinding?.viewPager?.setCurrentItem(position)
    }

    override fun initViewObservable() {
    }
}
