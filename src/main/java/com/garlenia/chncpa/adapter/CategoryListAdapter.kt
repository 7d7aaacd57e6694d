/*
 * Fills each row's tv_title with the item's musicCategoryName. BaseQuickAdapter inflates
 * layoutResId, reuses view holders and accepts a null list.
 */
package com.garlenia.chncpa.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.R
import com.km.kmbaselib.business.bean.MusicCategorySecondBean

/**
 * 全部曲目：二级分类选择列表。
 */
class CategoryListAdapter(layoutResId: Int, data: MutableList<MusicCategorySecondBean>?) :
    BaseQuickAdapter<MusicCategorySecondBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MusicCategorySecondBean) {
        holder.setText(R.id.tv_title, item.musicCategoryName)
    }
}
