/*
 * Holds a column bean, a share URL and the purchase and expiry flags given through setData. On
 * initData it copies them into the view model and starts the music list. setData must run first.
 */
package com.garlenia.chncpa.ui.main.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmChenliMusicListBinding
import com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.ColumnBean

class ChenliMusicListFragment :
KmBaseLazyFragment<FmChenliMusicListBinding, ChenliMusicListViewModel>() {
    var mChenliBean: ColumnBean? = null
    var shareUrl: String? = null
    var isBuy: Boolean = false
    var isExpired: Boolean = false
    override fun getViewModelId(): Int {
        return 18
    }

    override fun initBundle() {

    }

    override fun initData() {
        // If the bean or its dataList is null or empty, the view model is left untouched.
        if (!mChenliBean?.dataList.isNullOrEmpty()) {
            viewModel?.sharlUrl?.value = shareUrl
            viewModel?.purchasedState?.value = isBuy
            // A list of 12 items gives the label "(共12首)".
            viewModel?.musicSizeBottom?.value = "(共${mChenliBean?.dataList?.size}首)"
            viewModel?.productId = mChenliBean?.productId ?: ""
            // The empty-list fallback is never used here, since the check above already ensures
            // the list exists.
            viewModel?.initMusicData(mChenliBean?.dataList ?: mutableListOf(), isExpired)
        }
    }

    fun setData(data: ColumnBean, shareUrl: String, isBuy: Boolean, isExpired: Boolean) {
        mChenliBean = data
        this.shareUrl = shareUrl
        this.isBuy = isBuy
        this.isExpired = isExpired
    }

    override fun initViewObservable() {
    }

    override fun getLayoutId(): Int = R.layout.fm_chenli_music_list
}
