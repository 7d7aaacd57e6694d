/*
 * Shows results for the one search type given in text, with the same history panel and shared
 * keyword as SearchAllFragment. The differences are that it does not share typePosition and that
 * it switches load-more on the refresh layout together with the panel. Data moves from arguments
 * to text in initBundle and on into viewModel.type in initData. onResume then picks the panel
 * state from the activity's keyword and reruns the search. The updateHistory and updateTypeNum
 * observers reload the labels and update the activity's message text.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmSearchListBinding
import com.garlenia.chncpa.ui.main.activity.SearchActivity
import com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.SearchHistoryListBean
import com.km.kmbaselib.utils.ConstantUtils
import com.tencent.mmkv.MMKV

/**
 * text is the search type that initData pushes into viewModel.type. It travels in the arguments,
 * so the fragment the system recreates through the no-argument constructor reads it back in
 * initBundle.
 */
class SearchListFragment : KmBaseLazyFragment<FmSearchListBinding, SearchListViewModel> {
    var text: String? = null
    constructor(): super()
    constructor(text: String) : this() {
        arguments = bundleOf("text" to text)
    }

    /**
     * text is null here unless initBundle has already read it back from the arguments, and
     * viewModel.type would then be set to null.
     */
    override fun initData() {
        viewModel?.type?.value = text
        val searchActivity = activity
        if (searchActivity is SearchActivity) {
            searchActivity.viewModel?.let {
                viewModel?.keyword = it.keyword
                viewModel?.titleTabs = it.titleTabs

                // Writing the tapped label into the activity's keyword feeds the same object this
                // view model holds.
                viewDataBinding?.btnLabels?.setOnLabelClickListener { _, data, position ->
                    //点击历史记录
                    it.keyword.value = data.toString()
                }
            }
        }
    }

    override fun initViewObservable() {
        viewModel?.updateHistory?.observe(this, {
            getSearchHistory()
        })

        viewModel?.updateTypeNum?.observe(this, {
            (activity as SearchActivity).updateMessageText()
        })

    }

    override fun initBundle() {
        text = arguments?.getString("text")
    }

    /**
     * isEmpty comes from the activity's keyword. With no keyword the list cannot load more pages
     * and the history takes its place. Once a keyword exists, paging is enabled again.
     */
    fun isShowHistory(isEmpty: Boolean) {
        if (isEmpty) {
            viewDataBinding?.lySearchHistory?.visibility = View.VISIBLE
            viewDataBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)//禁止上拉加载
            getSearchHistory()
        } else {
            viewDataBinding?.lySearchHistory?.visibility = View.GONE
            viewDataBinding?.mSmartRefreshLayout?.setEnableLoadMore(true)//允许上拉加载
        }
    }

    override fun onResume() {
        super.onResume()
        val searchActivity = activity
        if (searchActivity is SearchActivity) {
            searchActivity.viewModel?.let {
                isShowHistory(TextUtils.isEmpty(it.keyword.value))
            }
        }
        // Searches again on every resume, after the panel and paging state have been set.
        viewModel?.reDoSearch()
    }

    private fun getSearchHistory() {
        val result: SearchHistoryListBean?
        var historyKeys: MutableList<String>?
        val mmkv = MMKV.defaultMMKV()
        // No MMKV instance or no stored key means an empty label list and a hidden panel.
        if (mmkv != null && mmkv.containsKey(ConstantUtils.SERRCH_HISTORY_KEY)) {
            result = mmkv.decodeParcelable(ConstantUtils.SERRCH_HISTORY_KEY, SearchHistoryListBean::class.java)
            viewDataBinding?.btnLabels?.setLabels(result?.list)
            // A panel left visible is hidden when the decoded list is null or empty, so no empty
            // history box is shown.
            if (viewDataBinding?.lySearchHistory?.visibility == View.VISIBLE
                    && (result?.list.isNullOrEmpty())) {
                viewDataBinding?.lySearchHistory?.visibility = View.GONE
            }
        } else {
            historyKeys = mutableListOf()
            viewDataBinding?.btnLabels?.setLabels(historyKeys)
            if (viewDataBinding?.lySearchHistory?.visibility == View.VISIBLE) {
                viewDataBinding?.lySearchHistory?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_search_list;
    }

    override fun getViewModelId(): Int {
        return 79
    }
}
