/*
 * Binds shopping cart item view models to their data-binding layout, with the layout and the
 * backing observable list supplied by the caller.
 */
package com.garlenia.chncpa.adapter

import androidx.databinding.ObservableArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.databinding.ItemShopcarBinding
import com.garlenia.chncpa.ui.mine.viewmodel.ShopCarItemViewModel

class ShopCarListAdapter : BaseQuickAdapter<ShopCarItemViewModel, BaseDataBindingHolder<ItemShopcarBinding>> {
    constructor(layoutResId: Int, data: ObservableArrayList<ShopCarItemViewModel>) : super(layoutResId, data)

    override fun convert(holder: BaseDataBindingHolder<ItemShopcarBinding>, item: ShopCarItemViewModel) {
        // A row whose binding is null is left unbound instead of failing.
        holder.dataBinding?.let {
            holder.dataBinding?.mItemViewModel = item
        }
    }
}
