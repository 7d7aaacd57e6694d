/*
 * Binds each collected audio item's view model to its data-bound row. It also shows a group icon
 * at the start of the description text or clears it, depending on the item's source_type.
 * BaseQuickAdapter calls convert for each row it shows.
 */
package com.garlenia.chncpa.adapter

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ItemCollectionAudiolistBinding
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListItemViewModel
import com.km.kmbaselib.utils.DisplayUtil

class CollectionAudioListAdapter(layoutResId: Int, data: ObservableArrayList<CollectionAudioListItemViewModel>)
    : BaseQuickAdapter<CollectionAudioListItemViewModel, BaseDataBindingHolder<ItemCollectionAudiolistBinding>>(
    layoutResId, data
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemCollectionAudiolistBinding>,
        item: CollectionAudioListItemViewModel
    ) {
        holder.dataBinding?.mItemViewModel = item
        if (item.mCollectionBean.source_type == "13") {
            val drawable = ContextCompat.getDrawable(holder.itemView.context, R.mipmap.icon_group)
            val dip18 = DisplayUtil.dip2px(holder.itemView.context, 18f)
            // setCompoundDrawables draws the icon at bounds that are already set, so the icon is
            // sized here to an 18 by 18 square from dip2px.
            drawable?.setBounds(0, 0, dip18, dip18)
            holder.dataBinding?.tvDesc?.setCompoundDrawables(drawable, null, null, null)
        } else {
            // Rows are recycled, so any other source_type must remove the icon, or it would stay
            // on from an earlier row.
            holder.dataBinding?.tvDesc?.setCompoundDrawables(null, null, null, null)
        }
    }
}
