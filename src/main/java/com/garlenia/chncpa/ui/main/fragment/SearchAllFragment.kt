/*
 * Shows search results across all types together with a search history panel inside
 * SearchActivity. initData points this fragment's keyword, titleTabs and typePosition at the
 * activity view model's own objects, so both view models share them. onResume shows the panel only
 * while the keyword is empty, loads the labels from MMKV and then reruns the search. Observers
 * reload the history on updateHistory and ask the activity to update its message text on
 * updateTypeNum.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.text.TextUtils
import android.view.View
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmSearchAllBinding
import com.garlenia.chncpa.ui.main.activity.SearchActivity
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.SearchHistoryListBean
import com.km.kmbaselib.utils.ConstantUtils
import com.tencent.mmkv.MMKV

/**
 * 搜索全部内容
 */
class SearchAllFragment : KmBaseLazyFragment<FmSearchAllBinding, SearchAllTypeModel>() {

    override fun initData() {
        val searchActivity = activity
        if (searchActivity is SearchActivity) {
            searchActivity.viewModel?.let {
                viewModel?.keyword = it.keyword
                viewModel?.titleTabs = it.titleTabs
                viewModel?.typePosition = it.typePosition

                // A tapped history label is written into the activity's keyword, the same object
                // this view model now holds, so the tap acts as a new search term.
                viewDataBinding?.btnLabels?.setOnLabelClickListener { _, data, position ->
                    // 点击历史记录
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

    }

    /**
     * Showing the panel is not final: getSearchHistory hides it again when MMKV holds no list or
     * only an empty one.
     */
    fun isShowHistory(isEmpty: Boolean) {
        if (isEmpty) {
            viewDataBinding?.lySearchHistory?.visibility = View.VISIBLE
            getSearchHistory()
        } else {
            viewDataBinding?.lySearchHistory?.visibility = View.GONE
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
        // Runs on every resume, after the panel state has been chosen from the current keyword.
        viewModel?.reDoSearch()
    }

    private fun getSearchHistory() {
        val result: SearchHistoryListBean?
        var historyKeys: MutableList<String>?
        val mmkv = MMKV.defaultMMKV()
        // History exists only when MMKV is available and the key is stored. Otherwise the labels
        // get an empty list and the panel is hidden.
        if (mmkv != null && mmkv.containsKey(ConstantUtils.SERRCH_HISTORY_KEY)) {
            result = mmkv.decodeParcelable(ConstantUtils.SERRCH_HISTORY_KEY, SearchHistoryListBean::class.java)
            viewDataBinding?.btnLabels?.setLabels(result?.list)
            // For example, a stored bean whose list is empty still reaches here, so a panel that
            // isShowHistory just made visible ends up GONE.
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
        return R.layout.fm_search_all
    }

    override fun getViewModelId(): Int {
        return 79
    }

}
