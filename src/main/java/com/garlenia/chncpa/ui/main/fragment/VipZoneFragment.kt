/*
 * Builds a four-tab pager of VipzoneListFragment pages with a MaginNavigator title strip, and
 * forwards search requests to the page being shown. initData calls initTab, which fills
 * fragmentList and titleStrs in matching order, so index i in one pairs with index i in the other.
 * When doSearch fires, the keyword is copied from the hosting SearchActivity into the current
 * page, and that page searches again. Tapping a title switches to its page and also re-runs that
 * page's search.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmVipzoneBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.activity.SearchActivity
import com.garlenia.chncpa.ui.main.viewmodel.VipZoneViewModel
import com.garlenia.chncpa.widget.ClassSelectTitleView
import com.garlenia.chncpa.widget.MaginNavigator
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class VipZoneFragment : KmBaseLazyFragment<FmVipzoneBinding, VipZoneViewModel>() {

    /**
     * Tab labels, parallel to fragmentList; the navigator adapter reads them for both the tab
     * count and the title text.
     */
    private val titleStrs = ArrayList<String>()
    /**
     * Pages in tab order; every element is a VipzoneListFragment, which the casts in this class
     * depend on.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun initBundle() {
    }

    override fun initViewObservable() {
        viewModel?.doSearch?.observe(this){
            // Until initTab has run the list is empty, so the request is dropped. The page index
            // falls back to 0 when the binding or pager is null, and the host must be a
            // SearchActivity or the cast throws.
            if (fragmentList.isNotEmpty()) {
                (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as VipzoneListFragment).viewModel?.keyword?.value = (activity as SearchActivity).viewModel?.keyword?.value
                (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as VipzoneListFragment).viewModel?.reDoSearch()
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_vipzone
    }

    override fun getViewModelId(): Int {
        return 98

    }

    override fun initData() {
        initTab()
    }

    private fun initTab() {
        // Clearing both lists first keeps them from doubling if initData runs again.
        fragmentList.clear()
        titleStrs.clear()
        // Each page gets its own argument, with the titles added in the same order; for example,
        // index 2 pairs "4" with the third title.
        fragmentList.add(VipzoneListFragment("2"))
        fragmentList.add(VipzoneListFragment("1"))
        fragmentList.add(VipzoneListFragment("4"))
        fragmentList.add(VipzoneListFragment("10"))
        titleStrs.add("单曲")
        titleStrs.add("音乐包")
        titleStrs.add("付费专栏")
        titleStrs.add("会员专享")

        // With four pages, a limit of 3 keeps each page alive once it is created, since no page is
        // more than three positions from the current one.
        viewDataBinding?.viewPager?.offscreenPageLimit = 3
        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(childFragmentManager, fragmentList, titleStrs)
        viewDataBinding?.viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        val commonNavigator = MaginNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                //这里的返回值就是tab的总数量
                return titleStrs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                //设置viewpager中每页item的标题
                val classSelectTitleView = ClassSelectTitleView(context)
                classSelectTitleView.setNormalColor(
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                )
                classSelectTitleView.setSelectedColor(
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_white)
                )
                classSelectTitleView.setText(titleStrs[index])
                // A tap on the tab that is already selected still refreshes its page, because
                // reDoSearch runs on every click.
                classSelectTitleView.setOnClickListener {
                    viewDataBinding?.viewPager?.currentItem = index
                    (fragmentList[index] as VipzoneListFragment).viewModel?.reDoSearch()
                }
                return classSelectTitleView
            }

            // Returning null means no indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        viewDataBinding?.magicIndicator?.navigator = commonNavigator
        // Links the strip to the pager so the selected title follows swipes.
        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)
    }

}
