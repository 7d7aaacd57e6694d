/*
 * Hosts the user's saved audio, video and news lists as three fragment pages in a ViewPager, with
 * a MagicIndicator tab strip bound to the pager. initData pads the header for the status bar, then
 * initTab builds the fragments, titles, adapter and navigator in matching order. Page, title and
 * fragment indexes therefore line up: 0 is audio, 1 is video and 2 is news. The delete-all button
 * first goes through the view model's judgeIsBindPhone. Its callback shows a confirmation dialog,
 * which calls deleteAll on the view model of whichever page is current.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityCollectionBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.mine.fragment.CollectionAudioListFragment
import com.garlenia.chncpa.ui.mine.fragment.CollectionNewsListFragment
import com.garlenia.chncpa.ui.mine.fragment.CollectionVideoListFragment
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionViewModel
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

class CollectionActivity : KmBaseActivity<ActivityCollectionBinding, CollectionViewModel>() {
    /**
     * These are the tab titles. Index i labels fragmentList[i], and the navigator's tab count
     * comes from this list.
     */
    private val titleStrs = ArrayList<String>()
    /**
     * The fragments are kept here so showDeleteNotice reaches the same instances the adapter shows
     * and can cast them by position.
     */
    private val fragmentList = ArrayList<Fragment>()
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 1.0f)
                .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collection
    }

    override fun getViewModelId(): Int {
        return 24
    }

    override fun initData() {
        val statusBarHt = ImmersionBar.getStatusBarHeight(this)
        val headerPandding = statusBarHt
        viewDataBinding?.clHeader?.setPadding(0, headerPandding, 0, 0)
        initTab()
    }

    private fun initTab() {
        // Both lists are cleared first, so a repeated call rebuilds three tabs instead of
        // appending duplicates.
        fragmentList.clear()
        titleStrs.clear()
        fragmentList.add(CollectionAudioListFragment())
        fragmentList.add(CollectionVideoListFragment())
        fragmentList.add(CollectionNewsListFragment())
        titleStrs.add("音频")
        titleStrs.add("视频")
        titleStrs.add("资讯")
        // With only three pages, a limit of 3 keeps every page retained once it is created, so
        // switching tabs does not tear fragments down.
        viewDataBinding?.viewPager?.offscreenPageLimit = 3
        viewDataBinding?.viewPager?.adapter = FragmentLazyPagerAdapter(this@CollectionActivity.supportFragmentManager, fragmentList, titleStrs)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Tapping a title jumps the pager to that title's index. The colors are resolved
                // from the application context, not from the context passed in.
                val colorTransitionPagerTitleView = HomePagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                    selectedColor = ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                    text = titleStrs[index]
                    setOnClickListener {
                        viewDataBinding?.viewPager?.currentItem = index
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return HomePagerIndicator(context).apply {
                    lineColor = ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                }
            }

        }
        viewDataBinding?.magicIndicator?.navigator = commonNavigator
        // The binding forwards the pager's scroll and selection events to the indicator, so the
        // tab highlight follows swipes.
        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)
        // 布局完成后重置指示器的滚动状态
        viewDataBinding?.root?.post { viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1) }
        viewDataBinding?.tvDeleteall?.setOnClickListener {
            // The current page index is read inside the callback, so it is the page shown when
            // judgeIsBindPhone calls back. If the binding is null, null is passed and no branch in
            // showDeleteNotice matches.
            viewModel?.judgeIsBindPhone { showDeleteNotice(viewDataBinding?.viewPager?.currentItem) }
        }

    }

    override fun initViewObservable() {

    }

    /**
     * tag is a page index, where 0, 1 or 2 picks the audio, video or news fragment. Any other
     * value, including null, just closes the dialog on confirm and deletes nothing.
     */
    fun showDeleteNotice(tag: Int?) {
        val builder = AlertDialog.Builder(this)
        // The dialog is not cancelable, so only the two buttons inside the inflated layout close
        // it.
        builder.setCancelable(false)
        val view = View.inflate(this, R.layout.dialog_delete_notice, null)
        builder.setView(view)
        val complete = view.findViewById<TextView>(R.id.tv_normalupdate)
        val quit = view.findViewById<TextView>(R.id.tv_quit)
        val content = view.findViewById<TextView>(R.id.tv_content)
        content.text = "确定删除整个收藏记录吗？"
        val alertDialog = builder.create()
        quit.setOnClickListener {
            alertDialog.dismiss()
        }
        complete.setOnClickListener {
            // The dialog is dismissed before deleting. Each cast relies on the order set in
            // initTab; for example, tag 1 casts fragmentList[1] to the video fragment.
            alertDialog.dismiss()
            when (tag) {
                0 -> (fragmentList[0] as CollectionAudioListFragment).viewModel?.deleteAll()
                1 -> (fragmentList[1] as CollectionVideoListFragment).viewModel?.deleteAll()
                2 -> (fragmentList[2] as CollectionNewsListFragment).viewModel?.deleteAll()
            }
        }
        alertDialog.show()
        // Setting a transparent window background after show lets the inflated layout's own
        // background show without the default dialog frame behind it.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
