/*
 * Shows collected videos in rows built from ItemCollectionVideolistBinding. convert assigns each
 * CollectionVideoListItemViewModel to the row's binding and sets nothing else, so the row's layout
 * decides what appears.
 */
package com.garlenia.chncpa.adapter

import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.databinding.ItemCollectionVideolistBinding
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListItemViewModel

class CollectionVideoListAdapter(layoutResId: Int, data: ObservableArrayList<CollectionVideoListItemViewModel>)
    : BaseQuickAdapter<CollectionVideoListItemViewModel, BaseDataBindingHolder<ItemCollectionVideolistBinding>>(
    layoutResId, data
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemCollectionVideolistBinding>,
        item: CollectionVideoListItemViewModel
    ) {
        holder.dataBinding?.mItemViewModel = item
    }
}
