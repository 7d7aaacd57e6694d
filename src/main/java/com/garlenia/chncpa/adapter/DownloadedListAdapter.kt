/*
 * Shows downloaded entries. convert only assigns each DownloadedtemViewModel to the row's
 * ItemDownloadedBinding, so the layout's binding expressions decide the row's text and images.
 */
package com.garlenia.chncpa.adapter

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.databinding.ItemDownloadedBinding
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadedtemViewModel

class DownloadedListAdapter(layoutResId: Int, data: ObservableArrayList<DownloadedtemViewModel>)
    : BaseQuickAdapter<DownloadedtemViewModel, BaseDataBindingHolder<ItemDownloadedBinding>>(
    layoutResId, data
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDownloadedBinding>,
        item: DownloadedtemViewModel
    ) {
        holder.dataBinding?.mItemViewModel = item
    }
}
