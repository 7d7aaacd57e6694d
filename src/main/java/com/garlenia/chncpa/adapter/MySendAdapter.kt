/*
 * Binds each sent-gift order row, with the order's status choosing which views show and what taps
 * do. Unpaid orders (status 0) show a pay button that passes the order to the callback given to
 * setPayClickListener. Other orders show price, effect state and a message button that opens
 * GiveMsgDialog. Tapping the goods area routes by goods type through ARouter.
 */
package com.garlenia.chncpa.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.mine.viewmodel.MySendListItemViewModel
import com.garlenia.chncpa.widget.GiveMsgDialog
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.utils.CornerTransform

class MySendAdapter : BaseQuickAdapter<MySendListItemViewModel, BaseViewHolder>(R.layout.item_my_send, null) {
    /**
     * Null until setPayClickListener is called, so pay taps made before then are ignored by the
     * safe call below.
     */
    private var payClick: ((OrderNewData) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: MySendListItemViewModel) {
        holder.setText(R.id.tvSendItemTitle, item.title)
                .setText(R.id.tvSendItemNo, "订单ID：${item.orderno}")
                .setText(R.id.tvSendItemWho, "受赠人：${item.actionstr}")
                .setText(R.id.tvSendItemPrice, item.price)

        val ivSendItem = holder.getView<ImageView>(R.id.ivSendItem)
        val transform = CornerTransform(ivSendItem.context, 5F)
        Glide.with(ivSendItem.context).load(item.imgurl).into(ivSendItem)

        val tvSendItemDate = holder.getView<AppCompatTextView>(R.id.tvSendItemDate)

        // Status 0 is the unpaid case, where the gift date is hidden; any other status shows it
        // with its gift-time label.
        if (item.orderNewData.orderStatus == 0) {
            tvSendItemDate.visibility = View.GONE
        } else {
            tvSendItemDate.visibility = View.VISIBLE
            tvSendItemDate.text = "赠送时间：${item.date}"
        }
        val tvMySendItemPay = holder.getView<AppCompatTextView>(R.id.tvMySendItemPay)
        val tvSendItemPrice = holder.getView<AppCompatTextView>(R.id.tvSendItemPrice)
        val tvMySendItemLine = holder.getView<AppCompatTextView>(R.id.tvMySendItemLine)
        val tvSendItemState = holder.getView<AppCompatTextView>(R.id.tvSendItemState)
        val tvMySendMsg = holder.getView<AppCompatTextView>(R.id.tvMySendMsg)
        // Each branch sets the visibility of every status-dependent view, because holders are
        // recycled and a row could otherwise keep a previous order's layout.
        if (item.orderNewData.orderStatus == 0) {
            tvMySendItemPay.visibility = View.VISIBLE
            tvMySendItemPay.text = "待支付 | ¥${item.price}"
            tvSendItemPrice.visibility = View.INVISIBLE
            tvMySendItemLine.visibility = View.INVISIBLE
            tvSendItemState.visibility = View.INVISIBLE
            tvMySendMsg.visibility = View.GONE
            tvMySendItemPay.setOnClickListener {
                payClick?.let { pay ->
                    pay(item.orderNewData)
                }
            }
        } else {
            // presentStatus is compared as a string: "2" labels the gift as not yet in effect, and
            // any other value labels it as in effect.
            if (item.orderNewData.presentStatus == "2") {
                tvSendItemState.text = "未生效"
            } else {
                tvSendItemState.text = "已生效"
            }
            tvMySendItemPay.visibility = View.GONE
            tvSendItemPrice.visibility = View.VISIBLE
            tvMySendItemLine.visibility = View.VISIBLE
            tvSendItemState.visibility = View.VISIBLE
            tvMySendMsg.visibility = View.VISIBLE
            tvMySendMsg.setOnClickListener {
                // A null short message is passed as an empty string, so the dialog always gets
                // non-null text.
                GiveMsgDialog(it.context, item.orderNewData.presentShort ?: "").show()
            }
        }

        // Open the goods page that matches the order's goods type
        holder.getView<ConstraintLayout>(R.id.clSendGoods).setOnClickListener {
            // Type 2 opens the music package detail with the order's package id, type 3 opens the
            // full music list, and any other type makes the tap do nothing.
            when (item.orderNewData.type) {
                2 -> ARouter.getInstance().build("/app/MusicPackageDetailActivity").withString("musicpackId", item.orderNewData.payMemberBuyGoodsMusicPackageInfo.musicPackageId).navigation()

                3 -> ARouter.getInstance().build("/base/AllMusicActivity").navigation()
            }
        }
    }

    fun setPayClickListener(payClick: ((OrderNewData) -> Unit)) {
        this.payClick = payClick
    }
}
