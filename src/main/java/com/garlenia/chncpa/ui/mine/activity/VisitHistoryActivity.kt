/*
 * Shows the user's viewing history as nine swipeable tabs, each a VisitHistoryNormalListFragment
 * built with its own key string. initData pads the header and calls initTab. initTab fills
 * titleStrs and fragmentList in step, hands both to the pager adapter and builds a CommonNavigator
 * tab strip bound to the same ViewPager. The delete-all button opens a confirmation dialog. On
 * confirm, the dialog calls deleteAll on the view model of the fragment on the current page.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityVisitHistoryBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.mine.fragment.VisitHistoryNormalListFragment
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 观看历史
 */
class VisitHistoryActivity : KmBaseActivity<ActivityVisitHistoryBinding, VisitHistoryViewModel>() {

    /**
     * Tab labels, kept index-aligned with fragmentList, so titleStrs[i] labels fragmentList[i].
     */
    private val titleStrs = ArrayList<String>()
    /**
     * Pages in tab order, also used by showDeleteNotice to find which list to clear.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_visit_history
    }

    // data-binding variable id of the view model
    override fun getViewModelId(): Int {
        return 99
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun initData() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Top padding equals the status bar height, so the header content starts below the status
        // bar.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)
        initTab()
    }

    private fun initTab() {
        // Clearing both lists first keeps a repeated initTab call from appending a second set of
        // tabs.
        fragmentList.clear()
        titleStrs.clear()
        // Each title is added right before its fragment, so both lists grow in step to nine
        // entries; the adapter and getCount rely on the equal sizes.
        titleStrs.apply {
            add("视频")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryVIDEOlist"))
            add("视频集")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryVIDEOLISTlist"))
            add("有声节目")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryAudioDetaillist"))
            add("经典唱片")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryDigitalRecordlist"))
            add("单曲")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryMusiclist"))
            add("音乐包")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryMusicPackagelist"))
            add("付费栏目")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryCOLUMNlist"))
            add("直播")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryLivelist"))
            add("资讯")
            fragmentList.add(VisitHistoryNormalListFragment("VisitHistoryNewslist"))
        }
        // ViewPager keeps up to three pages on each side of the current one alive instead of
        // destroying them.
        viewDataBinding?.viewPager?.offscreenPageLimit = 3
        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val pagerTitleView = HomePagerTitleView(context)
                pagerTitleView.apply {
                    normalColor = ContextCompat.getColor(
                        BaseApplication.baseApplication,
                        R.color.color_838383
                    )
                    selectedColor = ContextCompat.getColor(
                        BaseApplication.baseApplication,
                        R.color.color_theme
                    )
                    text = titleStrs[index]
                    // Tapping a title moves the pager to the same index, so the tab strip also
                    // drives navigation.
                    setOnClickListener { viewDataBinding?.viewPager?.currentItem = index }
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = HomePagerIndicator(context)
                indicator.lineColor = ContextCompat.getColor(
                    BaseApplication.baseApplication,
                    R.color.color_theme
                )
                return indicator
            }
        }
        viewDataBinding?.magicIndicator?.setNavigator(commonNavigator)
        // Links pager scrolls and selections to the indicator so the highlighted tab follows
        // swipes.
        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)

        viewDataBinding?.tvDeleteall?.setOnClickListener {
            // currentItem is null only when the binding is null; showDeleteNotice then treats it
            // as index 0.
            showDeleteNotice(viewDataBinding?.viewPager?.currentItem)
        }

        // Deferred with post so the call runs on a later pass of the main thread's queue, after
        // initTab has returned.
        viewDataBinding?.root?.post {
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }
    }

    override fun initViewObservable() {

    }

    private fun showDeleteNotice(index: Int?) {
        var alertDialog = AlertDialog.Builder(this)
        // Not cancelable, so only the two buttons in the custom layout close the dialog.
        alertDialog.setCancelable(false)
        val view = View.inflate(this, R.layout.dialog_delete_notice, null)
        alertDialog.setView(view)
        val tv_normalupdate = view.findViewById<TextView>(R.id.tv_normalupdate)
        val tv_quit = view.findViewById<TextView>(R.id.tv_quit)
        val tv_content = view.findViewById<TextView>(R.id.tv_content)
        tv_content.text = "确定删除该列观看历史吗？"

        // The dialog is created before the listeners are set, because both listeners need it to
        // dismiss.
        val dialog = alertDialog.create()
        tv_quit.setOnClickListener() {
            dialog.dismiss()
        }
        tv_normalupdate.setOnClickListener() {
            dialog.dismiss()
            (fragmentList[index ?: 0] as VisitHistoryNormalListFragment).viewModel?.deleteAll()
        }
        dialog.show()
        // Runs after show so the window's background is transparent and only the inflated layout's
        // own styling shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
