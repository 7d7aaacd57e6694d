/*
 * Builds the home screen's tabbed pager from a navigation list that the view model fetches.
 * initData pads the header for the status bar and requests the data, initViewObservable reacts to
 * the list and to search and scan events, and initTab rebuilds the child fragments, titles, pager
 * adapter and MagicIndicator tab strip. titleStrs and fragmentList are shared by the pager adapter
 * and the navigator adapter, and both are cleared and refilled on each list emission. A
 * page-change listener forwards ViewPager movement to the indicator, while tab clicks and
 * setChooseItemId drive the ViewPager.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmHomeBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.garlenia.chncpa.widget.HomePagerSkinIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.NavgationBean
import com.km.kmbaselib.router.RouterPath
import com.km.kmbaselib.utils.ConstantUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeFragment : KmBaseLazyFragment<FmHomeBinding, HomeViewModel>() {
    /**
     * Tab titles in page order, read by both adapters, so they must keep the same length and order
     * as fragmentList.
     */
    private val titleStrs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Keeps the listener added by initTab so that a later rebuild can remove it before adding a
     * new one, leaving one listener feeding the indicator.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Maps ids "1" to "4" onto pages 0 to 3, so "3" selects page 2; a null id, any other id, or a
     * missing binding leaves the pager unchanged.
     */
    fun setChooseItemId(chooseItemId:String?){
        viewDataBinding?.run {
            if (chooseItemId!=null){
                when(chooseItemId){
                    "1"->{
                        viewPager.currentItem = 0
                        magicIndicator.onPageSelected(0)
                    }
                    "2"->{
                        viewPager.currentItem = 1
                        magicIndicator.onPageSelected(1)
                    }
                    "3"->{
                        viewPager.currentItem = 2
                        magicIndicator.onPageSelected(2)
                    }
                    "4"->{
                        viewPager.currentItem = 3
                        magicIndicator.onPageSelected(3)
                    }

                }

            }
        }




    }

    override fun initData() {
        // The status bar height is used twice, as top padding on the header and as the fixed
        // height of viewBar2, so the header content starts below the status bar.
        val statusBarHeight=ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0,statusBarHeight,0,0)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.height=statusBarHeight
        viewDataBinding?.viewBar2?.layoutParams = params
        // The result arrives through navgationList, which initViewObservable observes.
        viewModel?.getNetworkData()
    }

    override fun initViewObservable() {
        viewModel?.navgationList?.observe(this){
            // Null or empty lists are ignored, so any tabs already built stay as they are.
            if (it!=null&&it.isNotEmpty()){
                initTab(it)
            }
        }

        // The search and scan events only trigger ARouter navigation by path, and their values are
        // not used.
        viewModel?.callForSearch?.observe(this){
            ARouter.getInstance().build("/app/SearchActivity").navigation()
        }

        viewModel?.callForScanCode?.observe(this){
            ARouter.getInstance().build(RouterPath.URL_ScanQRActivity).navigation()
        }

    }

    private fun initTab(it: ArrayList<NavgationBean>) {
        // When the isHttpLog flag is on, an extra entry is appended to the passed list itself
        // before the pages are built, so it becomes the last tab.
        if (ConstantUtils.isHttpLog){
            //测试用
            it.add(NavgationBean("测试直播", "1789"))
        }
        // Clearing first makes each emission replace the tabs rather than append to them.
        fragmentList.clear()
        titleStrs.clear()
        for(i in it.indices){
            var fragment:KmBaseLazyFragment<*,*>?=null
            // An entry whose appBarTitle equals "资讯" gets a NewsHomeFragment, and every other
            // entry gets a TemplateHomeFragment; both are built by newInstance with that entry.
            if(it[i].appBarTitle == "资讯"){
                fragment= NewsHomeFragment()
                fragmentList.add(fragment.newInstance(it[i]))
            }else{
                fragment= TemplateHomeFragment()
                fragmentList.add(fragment.newInstance(it[i]))
            }
            titleStrs.add(it[i].appBarTitle)
        }
        //fragment
        viewDataBinding?.viewPager?.offscreenPageLimit = 3
        // With the offscreen limit of 3 set just above, the ViewPager keeps up to three pages on
        // each side of the current one alive.
        viewDataBinding?.viewPager?.adapter = FragmentLazyPagerAdapter(
            childFragmentManager,
            fragmentList,
            titleStrs
        )
        //tab
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.15f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                // Colors are read from SkinUiUtils each time a title view is created, so a rebuilt
                // strip picks up the current skin.
                val simpletitle = HomePagerTitleView(context)
                val dynamicNormalColor= SkinUiUtils.navigationNormalTitleColor(requireContext()!!)
                val dynamicTitleColor= SkinUiUtils.navigationTitleColor(requireContext()!!)
                val point = Point()
                requireActivity().windowManager.defaultDisplay.getRealSize(point)
                // Each title is one fifth of the real screen width, so on a 1080 px wide display
                // each tab is 216 px and five tabs fill the width.
                simpletitle.setWidth(point.x / 5)
                simpletitle.setNormalColor(dynamicNormalColor)
                simpletitle.setSelectedColor(dynamicTitleColor)
                simpletitle.setText(titleStrs[index])
                // Tapping a title only moves the pager, and the indicator follows through the
                // page-change listener registered below.
                simpletitle.setOnClickListener {
                     viewDataBinding?.viewPager?.currentItem=index
                }
                return simpletitle
            }

            override fun getIndicator(
                context: Context
            ): IPagerIndicator {
                val indicator = HomePagerSkinIndicator(context, ConstantUtils.SWITCHSKIN, 0, 1.0)
                // The indicator line takes its color from the current skin through SkinUiUtils.
                indicator.setLineColor(SkinUiUtils.navigationLineColor(requireContext()!!))


                return indicator
            }
        }
        viewDataBinding?.magicIndicator?.run {
            navigator = commonNavigator
        }

        // Removes the listener left by an earlier initTab call, so the indicator does not get each
        // event twice.
        pageChangeListener?.let { viewDataBinding?.viewPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Forwarding drag offsets as well as the final selection lets the indicator move
                // in step with the swipe.
                viewDataBinding?.magicIndicator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                viewDataBinding?.magicIndicator?.onPageSelected(position)
                Log.e("pos", "$position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewDataBinding?.magicIndicator?.onPageScrollStateChanged(state)
            }
        }
        pageChangeListener = listener
        viewDataBinding?.viewPager?.addOnPageChangeListener(listener)


    }

    /**
     * Layout that the base class inflates into FmHomeBinding.
     */
    override fun getLayoutId(): Int = R.layout.fm_home

    override fun initBundle() {}

    override fun getViewModelId(): Int = 40


}
