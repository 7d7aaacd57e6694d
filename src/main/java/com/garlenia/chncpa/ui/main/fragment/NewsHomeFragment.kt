/*
 * Hosts a three-tab news screen, with a pager of NewsListFragment pages (one per category) and a
 * magicindicator tab strip kept in step with it. The navigation bean arrives through the arguments
 * set by newInstance. initBundle reads it and passes its pageId to the view model, and initData
 * then asks that view model for a template before building the tabs. titleStrs and fragmentList
 * are filled in the same order, so index i of each describes the same page. onResume and onPause
 * report the page to the ATM tracker under names built from that pageId.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.aliyun.atm.analytics.ATMPageTracker
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmNewshomeBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.garlenia.chncpa.widget.ClassSelectTitleView
import com.garlenia.chncpa.widget.MaginNavigator
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.NavgationBean
import java.util.ArrayList
import java.util.HashMap
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NewsHomeFragment : KmBaseLazyFragment<FmNewshomeBinding, NewsHomeViewModel>() {

    private var mNewsHomeBean: NavgationBean? = null
    private val titleStrs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()

    fun newInstance(tempBean: NavgationBean): NewsHomeFragment {
        val fragment = NewsHomeFragment()
        val bundle = Bundle()
        bundle.putSerializable("mBean", tempBean)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The cast expects the arguments set by newInstance; a missing pageId becomes an empty string
     * in the view model.
     */
    override fun initBundle() {
        mNewsHomeBean = arguments?.getSerializable("mBean") as NavgationBean
        viewModel?.pageid = mNewsHomeBean?.pageId ?: ""
    }

    override fun initData() {
        viewModel?.getTemplateById(null)
        initTab()
    }

    private fun initTab() {
        // Clearing both lists first keeps them at three entries each if initData runs again.
        fragmentList.clear()
        titleStrs.clear()
        fragmentList.add(NewsListFragment("1"))
        fragmentList.add(NewsListFragment("2"))
        fragmentList.add(NewsListFragment("3"))

        titleStrs.add("全部")
        titleStrs.add("国内")
        titleStrs.add("国外")

        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both within reach, so switching tabs does not recreate list fragments.
        viewDataBinding?.viewPager?.offscreenPageLimit = 2
        viewDataBinding?.viewPager?.adapter = FragmentLazyPagerAdapter(childFragmentManager, fragmentList, titleStrs)
        val navigator = MaginNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleStrs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val classSelectTitleView =
                    ClassSelectTitleView(context, viewModel?.mSwitchSkin?.value ?: 0)

                val selectColor =
                    SkinUiUtils.messageNormalTitleColor(requireContext())
                val normalColor = SkinUiUtils.messageTitleColor(requireContext())
                classSelectTitleView.normalColor = selectColor
                classSelectTitleView.selectedColor = normalColor

                classSelectTitleView.text = titleStrs[index]
                // Tapping a tab moves the pager, and ViewPagerHelper.bind below carries pager
                // moves back to the strip.
                classSelectTitleView.setOnClickListener {
                    viewDataBinding?.viewPager?.currentItem = index
                }
                return classSelectTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        viewDataBinding?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)
        // Posted so the call runs on a later turn of the main thread, after this setup has
        // returned.
        viewDataBinding?.root?.post {
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_newshome
    }

    override fun initViewObservable() {

    }

    override fun getViewModelId(): Int {
        return 68
    }

    override fun onResume() {
        super.onResume()
        ATMPageTracker.getInstance().pageAppear(this)
        // With pageId "12" this reports page name "page_1_12" and spm "1.12"; onPause sends the
        // same pair as page properties before pageDisAppear.
        ATMPageTracker.getInstance().updatePageName(this, "page_1_${mNewsHomeBean?.pageId}")
        ATMPageTracker.getInstance().updateCurrentSpm(this, "1.${mNewsHomeBean?.pageId}")
    }

    override fun onPause() {
        super.onPause()
        val properties = HashMap<String, String>() //需要设置的page property
        properties["page_name"] = "page_1_${mNewsHomeBean?.pageId}"
        properties["spm"] = "1.${mNewsHomeBean?.pageId}"
        ATMPageTracker.getInstance().updatePageProperties(this, properties)

        ATMPageTracker.getInstance().pageDisAppear(this)
    }
}
