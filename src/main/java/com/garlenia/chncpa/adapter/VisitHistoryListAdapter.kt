/*
 * Binds visit-history list rows of three kinds. The init block registers view types 111, 222 and
 * 333 with their layouts, and the library picks a layout from each item's type. convert then casts
 * the holder's data binding to the generated binding class for that layout and gives it the item
 * view model. Only type 333 does extra view work on its description text.
 */
package com.garlenia.chncpa.adapter

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ItemVisithistoryAudiolistBinding
import com.garlenia.chncpa.databinding.ItemVisithistoryMusicpackageBinding
import com.garlenia.chncpa.databinding.ItemVisithistoryNormalBinding
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel
import com.km.kmbaselib.utils.DisplayUtil

class VisitHistoryListAdapter(data: ObservableArrayList<VisitHistoryNormalListItemViewModel>) :
    BaseMultiItemQuickAdapter<VisitHistoryNormalListItemViewModel, BaseDataBindingHolder<*>>(data) {

    /**
     * Items must report one of these three type values, because convert casts the binding by the
     * holder's view type and has no branch for any other value.
     */
    init {
        addItemType(111, R.layout.item_visithistory_audiolist);
        addItemType(222, R.layout.item_visithistory_normal);
        addItemType(333, R.layout.item_visithistory_musicpackage);
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: VisitHistoryNormalListItemViewModel) {
        when (holder.itemViewType) {
            111 -> {
                val dataBinding = holder.dataBinding as ItemVisithistoryAudiolistBinding
                dataBinding.mItemViewModel = item
            }

            222 -> {
                val dataBinding = holder.dataBinding as ItemVisithistoryNormalBinding
                dataBinding.mItemViewModel = item
            }

            333 -> {
                val binding = holder.dataBinding as ItemVisithistoryMusicpackageBinding
                binding.mItemViewModel = item
                // A recycled holder keeps the drawable from the item it last showed. Both branches
                // therefore set the compound drawables, either adding the icon when sourceType is
                // 13 or clearing it.
                if(item.mHistorNormalBean.sourceType == 13){
                    val drawable =  ContextCompat.getDrawable(context,R.mipmap.icon_group)
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here to
                    // 14dp square, converted to pixels for this screen.
                    drawable?.setBounds(0,0,DisplayUtil.dip2px(context,14f),DisplayUtil.dip2px(context,14f));
                    binding.tvDesc.setCompoundDrawables(drawable,null,null,null)
                }else{
                    binding.tvDesc.setCompoundDrawables(null,null,null,null)
                }
            }
        }
    }
}
