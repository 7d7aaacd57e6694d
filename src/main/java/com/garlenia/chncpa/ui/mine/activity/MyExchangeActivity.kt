/*
 * Shows the user's redemptions as three tabs, 全部兑换, 生效中 and 已过期, each backed by a
 * MyExchangeListFragment created with its own tab index. initData sizes the status bar view and
 * builds the fragments. It then attaches the pager adapter and builds a MagicIndicator navigator
 * from the same titleStrs. The navigator is bound to the pager so that taps and swipes stay in
 * step. No start page is read from the intent.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityMyExchangeBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.mine.fragment.MyExchangeListFragment
import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel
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
 *@Description:用户-我的兑换
 */
@NBSInstrumented
class MyExchangeActivity(
    private val layoutId: Int =
        R.layout.activity_my_exchange,
    private val viewModelId: Int =
        63
) : KmBaseActivity<ActivityMyExchangeBinding, MyExchangeViewModel>() {

    /**
     * Fixed titles. Index i labels the fragment built with newInstance(i), so titles and fragments
     * must stay in the same order.
     */
    private val titleStrs = arrayListOf<String>("全部兑换","生效中","已过期")
    private val fragmentList = ArrayList<Fragment>()

    override fun initData() {

        // ImmersionBar sizes the barMyExchange view to the status bar height, so the content below
        // it starts under the bar.
        ImmersionBar.setStatusBarView(this, viewDataBinding?.barMyExchange)

        // The list is cleared before adding, so a repeated initData keeps three pages, not six.
        fragmentList.clear()
        fragmentList.add(MyExchangeListFragment.newInstance(0))
        fragmentList.add(MyExchangeListFragment.newInstance(1))
        fragmentList.add(MyExchangeListFragment.newInstance(2))

        viewDataBinding?.let {binding->
            binding.vpMyExchange?.adapter = FragmentLazyPagerAdapter(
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
                    return HomePagerTitleView(context).apply {
                        normalColor = ContextCompat.getColor(
                            BaseApplication.baseApplication, R.color.color_838383
                        )
                        selectedColor = ContextCompat.getColor(
                            BaseApplication.baseApplication, R.color.color_theme
                        )
                        text = titleStrs[index]
                        setOnClickListener {
                            // Tapping a title jumps the pager to that index. Swipes update the
                            // indicator through ViewPagerHelper.bind below.
                            viewDataBinding?.vpMyExchange?.currentItem = index
                        }
                    }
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

        viewDataBinding?.indicatorMyExchange?.navigator = commonNavigator

        ViewPagerHelper.bind(
            viewDataBinding?.indicatorMyExchange,
            viewDataBinding?.vpMyExchange
        )
        // Deferred with post so it runs after initData has attached the navigator and bound the
        // pager.
        viewDataBinding?.root?.post {
            viewDataBinding?.indicatorMyExchange?.onPageScrollStateChanged(-1)
        }
    }

    /**
     * layoutId and viewModelId come from the constructor defaults. Both parameters have defaults,
     * so Kotlin also emits the no-argument constructor the system uses to create the activity, and
     * these defaults are the values in effect.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    override fun initViewObservable() {
    }
}
