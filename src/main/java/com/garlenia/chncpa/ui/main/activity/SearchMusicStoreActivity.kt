/*
 * Runs a music store search screen: it reads a starting keyword from the launching intent and
 * shows three tabbed list fragments in a view pager. It sends each search to the list fragment on
 * the current tab. The edit box's IME search action uploads an analytics event and fires the view
 * model's doSearch signal. The doSearch observer then copies the activity's keyword into the
 * visible fragment's view model and asks it to search again. Both observers do nothing while
 * fragmentList is empty, so searches only reach a page after initTab has filled it.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivitySearchMusicStoreBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.fragment.SearchListMusicStoreFragment
import com.garlenia.chncpa.ui.main.viewmodel.SearchMusicStoreViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.ext.showToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.umeng.socialize.UMShareAPI
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * @description: 搜索我的音乐商店的内容
 */
@NBSInstrumented
class SearchMusicStoreActivity : KmBaseActivity<ActivitySearchMusicStoreBinding, SearchMusicStoreViewModel>() {

    /**
     * Tab titles, kept in the same order as fragmentList so that index i names page i; the
     * navigator adapter reads its count and its text from here.
     */
    private val titleStrs = ArrayList<String>()
    /**
     * Pages of the view pager; the observers cast the entry at the current item to
     * SearchListMusicStoreFragment, so only that type can be added here.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun initData() {

        // Padding the header by the status bar height keeps its content below the transparent
        // status bar set in initImmersionBar.
        val padTop = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0, padTop, 0, 0)


        // The listener returns true for every action, not just search, so the edit box's default
        // handling never runs.
        viewDataBinding?.editQuery?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A keyword made only of spaces trims to empty, so "  " shows the toast instead of
                // searching.
                if (!TextUtils.isEmpty(viewModel?.keyword?.value?.trim())) {
                    val eventArgs = HashMap<String, String>()
                    // The analytics event gets the trimmed keyword under "content", while the
                    // doSearch observer copies the untrimmed value into the fragment.
                    eventArgs["content"] = viewModel?.keyword?.value?.trim().toString()
                    val atmEvent = ATMEvent()
                    atmEvent.setEventArgs(eventArgs)
                    atmEvent.setEventCode("910008")
                    AtmManager.getInstance().uploadCommonEvent(atmEvent)
                    viewModel?.doSearch?.call()
                } else {
                    showToast("请先输入您要搜索的曲目")
                }
            }
            return@setOnEditorActionListener true
        }

        initTab()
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

    override fun initViewObservable() {
        // Only the current page gets the new keyword and a fresh search; other pages keep their
        // old keyword until a later search runs while they are current. If the binding is null,
        // page 0 is used.
        viewModel?.doSearch?.observe(this, {
            if (!fragmentList.isNullOrEmpty()) {
                (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as SearchListMusicStoreFragment).viewModel?.keyword?.value =
                    viewModel?.keyword?.value
                (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as SearchListMusicStoreFragment).viewModel?.reDoSearch()
            }
        })

        // Only an empty keyword is pushed here, so clearing the box resets the current fragment's
        // keyword without searching; non-empty text reaches fragments only through doSearch.
        viewModel?.keyword?.observe(this, {
            if (TextUtils.isEmpty(it) && !fragmentList.isNullOrEmpty()) {
                (fragmentList[viewDataBinding?.viewPager?.currentItem ?: 0] as SearchListMusicStoreFragment).viewModel?.keyword?.value =
                    viewModel?.keyword?.value
            }
        })

        // A missing extra becomes "", which is put in the box and passed to keywordTextChanged.
        val keyword = intent.getStringExtra("keyword") ?: ""
        viewDataBinding?.editQuery?.setText(keyword)
        viewModel?.keywordTextChanged?.execute(keyword)
    }

    /**
     * 初始化分页标题
     */
    private fun initTab() {
        // Clearing both lists first makes a repeat call rebuild the three tabs instead of
        // appending three more.
        fragmentList.clear()
        titleStrs.clear()
        fragmentList.add(SearchListMusicStoreFragment("音频"))
        fragmentList.add(SearchListMusicStoreFragment("音乐包"))
        fragmentList.add(SearchListMusicStoreFragment("付费栏目"))
        titleStrs.add("音频")
        titleStrs.add("音乐包")
        titleStrs.add("付费栏目")
        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        //CommonNavigator的使用
        val commonNavigator = CommonNavigator(this)
        //adapter配置
        commonNavigator.adapter = (object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = HomePagerTitleView(context);
                pagerTitleView.normalColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                pagerTitleView.selectedColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                pagerTitleView.text = titleStrs[index];
                pagerTitleView.setOnClickListener {
                    // Tapping a title switches the pager to that index; ViewPagerHelper.bind below
                    // keeps the indicator following page changes.
                    viewDataBinding?.viewPager?.currentItem = index;
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = HomePagerIndicator(context)
                indicator.lineColor =
                    ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                return indicator
            }
        })
        viewDataBinding?.magicIndicator?.navigator = commonNavigator

        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)

        // Deferred through the main thread's queue, so the indicator receives this call only after
        // initTab has returned.
        viewDataBinding?.root?.post {
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each activity result goes to the base class and also to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_music_store
    }

    override fun getViewModelId(): Int {
        return 80
    }

    /**
     * Adds nothing to the inherited key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }


}
