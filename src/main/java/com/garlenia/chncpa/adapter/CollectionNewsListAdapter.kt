/*
 * Shows collected news items. convert only hands each NewsListItemViewModel to the row's
 * ItemNewsListBinding, so everything the row shows comes from the layout's own binding
 * expressions.
 */
package com.garlenia.chncpa.adapter

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.databinding.ItemNewsListBinding
import com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel

class CollectionNewsListAdapter(layoutResId: Int, data: ObservableArrayList<NewsListItemViewModel>)
    : BaseQuickAdapter<NewsListItemViewModel, BaseDataBindingHolder<ItemNewsListBinding>>(
    layoutResId, data
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemNewsListBinding>,
        item: NewsListItemViewModel
    ) {
        holder.dataBinding?.mItemViewModel = item
    }
}
