/*
 * Shows each composer's composerCname in the row's tv_title. Inflating the layout and reusing rows
 * are left to BaseQuickAdapter.
 */
package com.garlenia.chncpa.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.R
import com.km.kmbaselib.business.bean.ComposerBean

/**
 * 全部曲目：作曲家选择列表。
 */
class ComposeListAdapter(layoutResId: Int, data: MutableList<ComposerBean>?) :
    BaseQuickAdapter<ComposerBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ComposerBean) {
        holder.setText(R.id.tv_title, item.composerCname)
    }
}
