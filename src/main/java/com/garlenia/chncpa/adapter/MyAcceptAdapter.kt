/*
 * Shows each MyAcceptListItemViewModel in an item_my_accept row. The text views are filled from
 * orderno, title, date, name and statestr, and the image is loaded with Glide from imgurl. Tapping
 * the goods area opens a screen through ARouter, picked by the bean's type.
 */
package com.garlenia.chncpa.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListItemViewModel

class MyAcceptAdapter() :
    BaseQuickAdapter<MyAcceptListItemViewModel, BaseViewHolder>(R.layout.item_my_accept) {
    override fun convert(holder: BaseViewHolder, item: MyAcceptListItemViewModel) {

        // Each setText returns the holder, so the five texts are set in one chain.
        holder.setText(R.id.tvAcceptNo, item.orderno)
            .setText(R.id.tvAcceptItemGoodsName, item.title)
            .setText(R.id.tv_time, item.date)
            .setText(R.id.tvAcceptItemPeople, item.name)
            .setText(R.id.tvAcceptItemState, item.statestr)

        val item1 = holder.getView<AppCompatImageView>(R.id.ivAcceptItemImg)
        Glide.with(item1.context).load(item.imgurl).into(item1)
        holder.getView<ConstraintLayout>(R.id.clAcceptItemGoods).setOnClickListener {
            // Type 3 opens AllMusicActivity. Type 2 opens MusicPackageDetailActivity with
            // musicpackId taken from the bean's package info. Any other type makes the tap do
            // nothing.
            when (item.bean.type) {
                3 -> {
                    ARouter.getInstance().build("/base/AllMusicActivity").navigation()
                }
                2 -> {
                ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                    .withString("musicpackId", item.bean.payMemberBuyGoodsMusicPackageInfo.musicPackageId).navigation()
            }

            }
        }

    }

}
