/*
 * Runs the search screen: the search box fills the view model's keyword, and changes to the
 * keyword drive startSearch, which hides the keyboard, records the word in an MMKV history and
 * tells the visible pager fragment to search again. Each non-empty titleTabs list rebuilds the
 * fragment list, the pager adapter and a CommonNavigator tab strip, whose per-tab count views are
 * collected in messageTextList so that updateMessageText can later fill them by tab index.
 * initData registers the titleTabs observer before calling viewModel.initTab(), and fragmentList,
 * titleS and messageTextList all follow the order of titleTabs.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aliyun.atm.analytics.ATMEvent
import com.bumptech.glide.Glide
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivitySearchBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.ui.main.fragment.SearchAllFragment
import com.garlenia.chncpa.ui.main.fragment.SearchListFragment
import com.garlenia.chncpa.ui.main.viewmodel.SearchType
import com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel
import com.garlenia.chncpa.utils.HideKeyBoardUtils
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.SearchHistoryListBean
import com.km.kmbaselib.utils.ConstantUtils
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class SearchActivity : KmBaseActivity<ActivitySearchBinding, SearchViewModel>() {
    /**
     * One fragment per tab in titleTabs order, so a pager position is also an index into this
     * list; startSearch reads it by viewPager.currentItem.
     */
    private val fragmentList = arrayListOf<Fragment>()
    private val titleS = arrayListOf<String>()
    /**
     * Count labels added as the navigator asks for title views; updateMessageText uses the tab
     * index as the position in this list, so it needs one entry per tab in tab order.
     */
    val messageTextList = arrayListOf<TextView>()

    override fun initData() {
        val height = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0, height, 0, 0)
        // The listener returns true for every IME action, not only search, so the editor consumes
        // them all; only IME_ACTION_SEARCH copies the text into keyword, and that assignment
        // triggers startSearch through the keyword observer.
        viewDataBinding?.edSearch?.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel?.keyword?.value =
                    viewDataBinding?.edSearch?.text.toString()
                // Blank input such as "   " is still assigned to keyword, but the analytics event
                // is sent only when the trimmed text is non-empty, and it carries the trimmed
                // text.
                if (!TextUtils.isEmpty(viewModel?.keyword?.value?.trim())) {
                    val map = HashMap<String, String>()
                    map["content"] = viewModel?.keyword?.value?.trim().toString()
                    val event = ATMEvent()
                    event.eventArgs = map
                    event.eventCode = "910008"
                    AtmManager.getInstance()
                        .uploadCommonEvent(event)
                }
            }
            true
        })

        // The titleTabs observer must be registered before viewModel.initTab() runs.
        initTab()

        viewModel?.initTab()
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
        //使用标题位置切换
        viewModel?.typePosition?.observe(this) {
            // typePosition carries a tabType, not an index: each tab whose tabType matches moves
            // the pager to that tab's index, and with no match the page stays where it is.
            viewModel?.titleTabs?.value?.forEachIndexed { index, bean ->
                if (bean.tabType == it) {
                    viewDataBinding?.viewPager?.currentItem = index
                }
            }
        }

        // Writing keyword through setValue notifies observers even when the text is unchanged, so
        // a repeated search with the same words still runs startSearch.
        viewModel?.doSearch?.observe(this) {
            //搜索框内容写入关键词
            viewModel?.keyword?.value = viewDataBinding?.edSearch?.text.toString()
        }
        //关键词变化时执行搜索
        viewModel?.keyword?.observe(this) {
            startSearch()
        }
    }

    /**
     * Called for every keyword change; it acts only on the page currently shown, so other pages
     * search again only when they ask their own view models.
     */
    fun startSearch() {
        HideKeyBoardUtils.forceHideKeyBoard(this, viewDataBinding?.edSearch)
        //保存搜索记录
        if (!TextUtils.isEmpty(viewModel?.keyword?.value)) {
            // Only non-empty keywords reach the history, saved untrimmed as typed.
            saveSearchWord(viewModel?.keyword?.value ?: "")
        }
        // Before the first tab list arrives there are no fragments, and the search stops after
        // saving the history.
        if (fragmentList.isNotEmpty()) {
            viewDataBinding?.viewPager?.let {
                // History is shown only for an empty keyword; a null keyword gives false.
                val isShowHistory =
                    viewModel?.keyword?.value?.isEmpty() ?: false
                // Position 0 is treated as the all-results page and any other position as a list
                // page; the safe casts make a page of the other type silently skip both calls.
                if (it.currentItem == 0) {
                    (fragmentList[it.currentItem] as? SearchAllFragment)?.viewModel?.reDoSearch()
                    (fragmentList[it.currentItem] as? SearchAllFragment)?.isShowHistory(isShowHistory)
                } else {
                    (fragmentList[it.currentItem] as? SearchListFragment)?.viewModel?.reDoSearch()
                    (fragmentList[it.currentItem] as? SearchListFragment)?.isShowHistory(isShowHistory)
                }
            }
        }
    }

    /**
     * Keeps at most four words, newest first and without duplicates. Example: stored [a, b, c, d]
     * plus new e gives [e, a, b, c, d], then the first four [e, a, b, c]; adding existing c to [a,
     * b, c, d] moves it to the front as [c, a, b, d].
     */
    fun saveSearchWord(keyword: String) {

        val kv = MMKV.defaultMMKV()
        var listBean: SearchHistoryListBean?
        var historyList: ArrayList<String>?
        if (kv?.containsKey(ConstantUtils.SERRCH_HISTORY_KEY) == false) {
            //如果没有查询记录
            historyList = arrayListOf<String>()
            historyList.add(keyword)
            listBean = SearchHistoryListBean(
                historyList
            )
            kv?.encode(
                ConstantUtils.SERRCH_HISTORY_KEY,
                listBean
            )
        } else {
            //如果有查询数据
            listBean =
                kv?.decodeParcelable(
                    ConstantUtils.SERRCH_HISTORY_KEY,
                    SearchHistoryListBean::class.java
                )
            historyList = listBean?.list
            // The word is new: it goes in front and the list is cut to four before writing.
            if (listBean != null && historyList != null && !historyList.contains(keyword)) {
                historyList.add(0, keyword)
                //最多保存四个历史搜索
                var presentList = arrayListOf<String>()
                if (historyList.size > 4) {
                    presentList.addAll(historyList.subList(0, 4))
                } else {
                    presentList.addAll(historyList)
                }
                var haveList = SearchHistoryListBean(
                    presentList
                )
                kv?.encode(
                    ConstantUtils.SERRCH_HISTORY_KEY,
                    haveList
                )
            } else if (historyList != null) {
                //这条已经有了,放到首位
                historyList.remove(keyword)
                historyList.add(0, keyword)
                //最多保存四个历史搜索
                var presentList = arrayListOf<String>()
                if (historyList.size > 4) {
                    presentList.addAll(historyList.subList(0, 4))
                } else {
                    presentList.addAll(historyList)
                }
                var haveList = SearchHistoryListBean(
                    presentList
                )
                kv?.encode(
                    ConstantUtils.SERRCH_HISTORY_KEY,
                    haveList
                )
            }
        }
    }


    /**
     * Each non-empty titleTabs emission rebuilds fragments, adapter and navigator from scratch; an
     * empty list is ignored, leaving the earlier tabs in place.
     */
    private fun initTab() {
        viewModel?.titleTabs?.observe(this) {
            if (it.isNotEmpty()) {
                // Clearing first keeps the three lists in step with the new tab list instead of
                // adding to the old entries.
                fragmentList.clear()
                titleS.clear()
                messageTextList.clear()
                it.forEachIndexed { _, it ->
                    titleS.add(it.title)
                    // Only the ALL tab type gets SearchAllFragment; every other type gets a
                    // SearchListFragment built with its tabType.
                    if (it.tabType == SearchType.ALL.type) {
                        fragmentList.add(SearchAllFragment())
                    } else {
                        fragmentList.add(SearchListFragment(it.tabType))
                    }
                }
                viewDataBinding?.viewPager?.adapter = FragmentLazyPagerAdapter(
                    supportFragmentManager, fragmentList, titleS
                )
                val commonNavigator = CommonNavigator(this)
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        // Uses the emitted list captured by this observer call, so the strip's tab
                        // count matches fragmentList.
                        return it.size
                    }

                    override fun getTitleView(
                        context: Context,
                        index: Int,
                    ): IPagerTitleView {
                        val commonPagerTitleView = CommonPagerTitleView(context)

                        // load custom layout
                        val customLayout =
                            LayoutInflater.from(context)
                                .inflate(R.layout.pager_title_layout, null)
                        commonPagerTitleView.setContentView(customLayout)

                        val titleText = customLayout.findViewById<TextView>(R.id.tvPagerTitle)
                        titleText.setText(it[index].title)

                        val image = customLayout.findViewById<ImageView>(R.id.ivPagerImage)
                        // The icon shows only for a non-empty image URL, and only then does Glide
                        // load it.
                        image.visibility =
                            if (!it[index].image.isNullOrEmpty()) View.VISIBLE else View.GONE
                        if (!it[index].image.isNullOrEmpty()) {
                            Glide.with(this@SearchActivity).load(it[index].image).into(image)
                        }

                        val messageText = customLayout.findViewById<TextView>(R.id.tvPagerMessage)
                        // Each title view created adds its count label here, in the order the
                        // navigator requests them.
                        messageTextList.add(messageText)

                        commonPagerTitleView.onPagerTitleChangeListener =
                            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                                override fun onSelected(
                                    index: Int,
                                    totalCount: Int,
                                ) {
                                }

                                override fun onDeselected(index: Int, totalCount: Int) {}
                                // Leaving or entering restyles title and count at once instead of
                                // blending by percent: leaving gives grey 14sp regular text,
                                // entering gives theme-colored 18sp bold text.
                                override fun onLeave(
                                    index: Int, totalCount: Int, leavePercent: Float,
                                    leftToRight: Boolean,
                                ) {
                                    textOnLeave(titleText)
                                    textOnLeave(messageText)
                                }

                                private fun textOnLeave(textView: TextView) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            BaseApplication.baseApplication,
                                            R.color.color_838383
                                        )
                                    )
                                    textView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        14f
                                    )
                                    textView.typeface = Typeface.DEFAULT
                                }

                                override fun onEnter(
                                    index: Int, totalCount: Int, enterPercent: Float,
                                    leftToRight: Boolean,
                                ) {
                                    textOnEnter(titleText)
                                    textOnEnter(messageText)
                                }

                                private fun textOnEnter(textView: TextView) {
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            BaseApplication.baseApplication,
                                            R.color.color_theme
                                        )
                                    )
                                    textView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        18f
                                    )
                                    textView.typeface = Typeface.DEFAULT_BOLD
                                }
                            }

                        // Tapping a tab moves the pager to that tab's index.
                        commonPagerTitleView.setOnClickListener {
                            viewDataBinding?.viewPager?.currentItem = index
                        }

                        return commonPagerTitleView
                    }

                    // The indicator line uses the theme color, the same color as the selected
                    // title text.
                    override fun getIndicator(context: Context): IPagerIndicator {
                        val indicator = HomePagerIndicator(context)
                        indicator.lineColor =
                            ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                        return indicator
                    }
                }



                viewDataBinding?.magicIndicator?.navigator = commonNavigator
                // Binding passes the pager's scroll and selection callbacks to the tab strip so
                // both stay on the same page.
                ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)
                // Posted to the root view, so the call runs in a later main-thread message after
                // the navigator and binding set above.
                viewDataBinding?.root?.post {
                    viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
                }
            }
        }
    }

    /**
     * For each tab, a count of 0 hides the label; otherwise it shows "(n)" and caps at "(99+)", so
     * 5 shows "(5)" and 150 shows "(99+)". Indexing relies on messageTextList holding one label
     * per tab in the same order.
     */
    fun updateMessageText() {
        viewModel?.titleTabs?.value?.forEachIndexed { index, bean ->
            messageTextList[index].visibility =
                if (bean.num == 0) View.GONE else View.VISIBLE
            messageTextList[index].text = if (bean.num  > 99) {
                "(99+)"
            } else {
                "(${bean.num})"
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_search


    // data binding variable id of the view model
    override fun getViewModelId() = 81

}
