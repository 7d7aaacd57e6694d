/*
 * Binds order records into list rows and opens the matching detail screen when a row is tapped. On
 * each bind, convert first resets the row's countdown. For unpaid orders it then either schedules
 * removal of an order whose payment window has passed or starts a CountDownTimer for the time
 * left; paid orders show a date instead. Timers are kept per view holder in a shared map, so a
 * rebind cancels the timer for the previous item, and both expired binds and finished timers drop
 * the item from the adapter's data and refresh the whole list. The click handler checks each kind
 * of goods info on the order and routes through ARouter, handing off to bottomVipJump when a goods
 * item code is present.
 */
package com.garlenia.chncpa.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel
import com.garlenia.chncpa.utils.DateUtlis
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.utils.ConstantUtils

/**
 * Takes the row layout and an optional initial list, both passed straight to BaseQuickAdapter,
 * which owns the data list that this adapter removes expired orders from.
 */
class OrderListAdapter(layoutResId: Int, data: MutableList<OrderNewData>?) :
    BaseQuickAdapter<OrderNewData, BaseViewHolder>(layoutResId, data) {
    /**
     * Can be set directly or through setViewModel; the adapter itself only stores it.
     */
    var mOrderListViewModel: OrderListViewModel? = null
    /**
     * Keyed by holder, not by order, because a recycled holder's old timer would otherwise keep
     * writing another order's countdown into the reused row and would remove that older order when
     * it finishes.
     */
    private val mTimers = mutableMapOf<BaseViewHolder, CountDownTimer>()


    override fun convert(holder: BaseViewHolder, item: OrderNewData) {
        holder.setText(R.id.tv_orderno, "订单ID：" + item.orderId)
        // Cancels and forgets the timer this holder was running for the item it showed before;
        // remove returns null for a holder with no timer, so nothing is cancelled then.
        mTimers.remove(holder)?.cancel()
        // Blanks the countdown text so that paid orders, which start no timer, don't keep a
        // countdown left by a previous bind.
        holder.setText(R.id.tv_download_time, "")

        // Status 0 is treated as unpaid: it gets a payment window, a countdown and the
        // pending-price layout below.
        if (item.orderStatus == 0) {
            // WeChat payments get a 300000 ms (five minute) window and every other pay type gets
            // 1800000 ms (thirty minutes), both measured from createTime against
            // System.currentTimeMillis, so createTime must be epoch milliseconds.
            if(item.payType == "微信"){
                if (System.currentTimeMillis() - item.createTime > 300000){
                    // The removal is posted to the row's view rather than done inline, so the data
                    // change and full refresh happen after this bind returns, not while the list
                    // is laying out.
                    holder.itemView.post {
                        data.remove(item)
                        notifyDataSetChanged()
                    }
                }else{
                    // Remaining time is the window minus the elapsed time; e.g. an order created
                    // 120000 ms ago gives 300000 - 120000 = 180000 ms, so the row counts down from
                    // about three minutes. Elapsed time exactly equal to the window passes the
                    // check above and starts a zero-length timer.
                    startCountDownTimer(holder,item, 300000- (System.currentTimeMillis() - item.createTime))
                }

            }else{
                // Same expiry logic with the thirty minute window; e.g. an order created 600000 ms
                // ago leaves 1800000 - 600000 = 1200000 ms, shown as about 00:20:00.
                if (System.currentTimeMillis() - item.createTime > 1800000){
                    holder.itemView.post {
                        data.remove(item)
                        notifyDataSetChanged()
                    }
                }else{
                    startCountDownTimer(holder,item,1800000- (System.currentTimeMillis() - item.createTime))
                }


            }
        } else {
            // For orders that are not unpaid, status 5 shows the creation date and any other
            // status shows the payment date, both as yyyy-MM-dd. Unpaid orders don't set tv_date.
            if (item.orderStatus==5){
                holder.setText(R.id.tv_date, DateUtlis.formatDate("yyyy-MM-dd",item.createTime))

            }else {
                holder.setText(R.id.tv_date, DateUtlis.formatDate("yyyy-MM-dd",item.payTime))
            }
        }
        // Titles are set only for order types 1 and 2. The five goods info checks run in sequence
        // with no else, so when several are present the last non-empty name wins: package over
        // live over column over music over plain goods.
        if (item.orderType == 1 || item.orderType==2) {
            if (item.payMemberBuyGoodsInfo != null) {
                if (item.payMemberBuyGoodsInfo?.goodsName?.length!! > 0)
                    holder.setText(R.id.tv_title,  item.payMemberBuyGoodsInfo?.goodsName)
            }
            if (item.payMemberBuyGoodsMusicInfo != null) {
                if (item.payMemberBuyGoodsMusicInfo?.goodsName?.length!! > 0)
                    holder.setText(R.id.tv_title,  item.payMemberBuyGoodsMusicInfo?.goodsName)
            }
            if (item.payMemberBuyGoodsColumnInfo != null) {
                if (item.payMemberBuyGoodsColumnInfo?.goodsName?.length!! > 0)
                    holder.setText(R.id.tv_title,  item.payMemberBuyGoodsColumnInfo?.goodsName)
            }
            if (item.payMemberBuyGoodsLiveInfo != null) {
                if (item.payMemberBuyGoodsLiveInfo?.goodsName?.length!! > 0)
                    holder.setText(R.id.tv_title, item.payMemberBuyGoodsLiveInfo?.goodsName)
            }



            if (item.payMemberBuyGoodsMusicPackageInfo != null) {
                if (item.payMemberBuyGoodsMusicPackageInfo?.goodsName?.length!! > 0)
                    holder.setText(R.id.tv_title,  item.payMemberBuyGoodsMusicPackageInfo?.goodsName)
            }
        }

        // Unpaid and paid orders use different price views; one is shown and the other hidden on
        // every bind, so a recycled row never shows both.
        if (item.orderStatus == 0) {
            holder.getView<TextView>(R.id.tv_price_two).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_price_one).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_price_one).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_price_two).visibility = View.GONE
        }
        // Both price views get the same text; e.g. an unpaid actualAmt of 9.9 reads "￥9.9待支付" and
        // a paid one reads "￥9.9".
        var showAmtStr = if (item.orderStatus == 0) "￥" + item.actualAmt + "待支付" else "￥" + item.actualAmt

        holder.setText(R.id.tv_price_one, showAmtStr)
        holder.setText(R.id.tv_price_two, showAmtStr)

        // The listener captures this bind's item. Each goods info block below is tested
        // independently, so an order carrying more than one kind of info triggers one navigation
        // per matching block.
        holder.itemView.setOnClickListener{
        if (item.payMemberBuyGoodsInfo != null) {
            if (item.payMemberBuyGoodsInfo?.goodsName?.length!! > 0)
                // A non-blank item code takes the bottomVipJump route with the coupon id as
                // target. Otherwise the goods type picks the screen: 0 opens the sale list with
                // the auto-play flag, 3 opens the full music list, and other types do nothing.
                if (!item.payMemberBuyGoodsInfo?.goodsItemNo.isNullOrBlank()) {
                    bottomVipJump(
                        item.payMemberBuyGoodsInfo?.goodsItemNo ?: "",
                        item.payMemberBuyGoodsInfo?.goodsCouponId ?: ""
                    )
                } else {
                val type = item.payMemberBuyGoodsInfo?.type
                when (type) {
                    0 -> {

                        ARouter.getInstance()
                            .build("/base/MySaleActivity")
                            .withBoolean("isAutoPlay", ConstantUtils.IS_AUTO_PLAY)
                            .navigation()

                    }
                    3 -> {
                        ARouter.getInstance()
                            .build("/base/AllMusicActivity")
                            .navigation()

                    }
                }
                }


            }
            // Music goods always open the player marked as requiring payment, passing musicId
            // under the shared template-list id key.
            if (item.payMemberBuyGoodsMusicInfo != null) {
                if (item.payMemberBuyGoodsMusicInfo?.goodsName?.length!! > 0)

                    ARouter.getInstance()
                        .build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", true)
                        .withString(ConstantUtils.bundle_key_totemplatelist_withid, item.payMemberBuyGoodsMusicInfo?.musicId)
                        .navigation()
            }
            if (item.payMemberBuyGoodsColumnInfo != null) {
                if (item.payMemberBuyGoodsColumnInfo?.goodsName?.length!! > 0) {
                    // Column goods prefer the item code route. Without one, columnType chooses the
                    // screen, passing columnProductId for types 1, 2 and 5, webUrl for type 3, and
                    // the column name plus webUrl to the web view for any other type.
                    if (!item.payMemberBuyGoodsColumnInfo?.goodsItemNo.isNullOrBlank())
                      bottomVipJump(
                             item.payMemberBuyGoodsColumnInfo?.goodsItemNo ?: "",
                             item.payMemberBuyGoodsColumnInfo?.goodsCouponId ?: ""
                         )
                    else
                        when (item.payMemberBuyGoodsColumnInfo?.columnType) {
                            1 -> {
                                //语音详情
                                ARouter.getInstance().build("/base/ChenliActivity")
                                    .withString("serviceId",
                                        item.payMemberBuyGoodsColumnInfo?.columnProductId).navigation()
                            }
                            2 -> {
                                //视频详情
                                ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity").withString(
                                    ConstantUtils.bundle_key_columd_with,
                                    item.payMemberBuyGoodsColumnInfo?.columnProductId ?: "")
                                    .navigation()
                            }

                            3 -> {
                                //直播详情
                                ARouter.getInstance().build("/base/LiveDetailActivity")
                                    .withString("url",
                                        item.payMemberBuyGoodsColumnInfo?.webUrl).navigation()
                            }
                            5 -> {
                                ARouter.getInstance()
                                    .build("/base/Classical100MusicActivity")
                                    .withString(ConstantUtils.bundle_key_totemplatelist_withid,
                                        item.payMemberBuyGoodsColumnInfo?.columnProductId).navigation()
                            }
                            else -> {
                                //图文
                                ARouter.getInstance().build("/base/WebviewActivity")
                                    .withString(ConstantUtils.bundle_key_towebshow_withtitle,
                                        item.payMemberBuyGoodsColumnInfo?.columnName)
                                    .withString(ConstantUtils.bundle_key_towebshow_withurl,
                                        item.payMemberBuyGoodsColumnInfo?.webUrl).navigation()
                            }
                        }
                }
            }

            if (item.payMemberBuyGoodsLiveInfo != null) {
                // Live goods navigate only when turnType is 3; for any other turnType this block
                // does nothing on a tap.
                if (item.payMemberBuyGoodsLiveInfo?.goodsName?.length!! > 0 && item.payMemberBuyGoodsLiveInfo?.turnType == 3)
                    ARouter.getInstance()
                        .build("/base/LiveDetailActivity")
                        .withString("url", item.payMemberBuyGoodsLiveInfo?.webUrl ).navigation()
            }
            if (item.payMemberBuyGoodsMusicPackageInfo != null) {
                if (item.payMemberBuyGoodsMusicPackageInfo?.goodsName?.length!! > 0) {

                    // Music packages prefer the item code route. Otherwise an empty musicPackageId
                    // falls back to the full music list, and a present one opens that package's
                    // detail.
                    if (!item.payMemberBuyGoodsMusicPackageInfo?.goodsItemNo.isNullOrBlank())
                         bottomVipJump(
                             item.payMemberBuyGoodsMusicPackageInfo?.goodsItemNo ?: "",
                             item.payMemberBuyGoodsMusicPackageInfo?.goodsCouponId ?: ""
                         )
                    else
                    if (TextUtils.isEmpty(item.payMemberBuyGoodsMusicPackageInfo?.musicPackageId)) {
                        ARouter.getInstance()
                            .build("/base/AllMusicActivity")
                            .navigation()

                    } else {
                        ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                            .withString("musicpackId", item.payMemberBuyGoodsMusicPackageInfo?.musicPackageId).navigation()
                    }

                }
            }
        }

    }

    /**
     * 订单列表跳转逻辑
     * @param goodsItemNo：商品类型
     * @param goodsCouponId：商品id
     */
    fun bottomVipJump(goodsItemNo: String, goodsCouponId: String) {

        // Maps the item code string to a destination and passes goodsCouponId as its id, under the
        // key that screen reads; a code not listed here navigates nowhere.
        when (goodsItemNo) {
            "1" -> {
                    // Codes 1 and 2 open the same video screen, but 1 sends the id as a video guid
                    // plus a flag set to "1", while 2 sends it as an album id.
                    ARouter.getInstance().build("/app/VideoDetailActivity")
                        .withString(ConstantUtils.bundle_key_tovideo_withguid,goodsCouponId)
                        .withString(ConstantUtils.bundle_key_tovideo_vip_flog, "1")
                        .navigation()

            }
            "2" -> {
               ARouter.getInstance().build("/app/VideoDetailActivity")
                   .withString(ConstantUtils.bundle_key_tovideo_withAlbumId,goodsCouponId)
                   .navigation()
            }
            "6" -> {
               // Code 6 opens the same package detail screen, under the same musicpackId key, that
               // a music package without an item code reaches from the click handler.
               ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                   .withString("musicpackId",goodsCouponId).navigation()
            }
            "415" -> {

                  ARouter.getInstance().build("/app/AudioPackageDetailActivity")
                      .withString(ConstantUtils.bundle_key_totemplatelist_withid,goodsCouponId).navigation()

            }
            "420" ->{//数字藏品
                 ARouter.getInstance().build("/app/DigitalRecordDetailActivity")
                     .withString(ConstantUtils.bundle_key_totemplatelist_withid,goodsCouponId).navigation()

            }
            "94" -> {
                  ARouter.getInstance().build("/app/AudioDetailActivity")
                      .withString(ConstantUtils.bundle_key_totemplatelist_withid,goodsCouponId).navigation()

            }
            "95" -> {
                // Codes 95 and 96 reach the same screens, with the same keys, as column types 1
                // and 2 in the click handler.
                ARouter.getInstance().build("/base/ChenliActivity") .withString("serviceId",goodsCouponId).navigation()

            }
            "96" -> {
                  ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                      .withString( ConstantUtils.bundle_key_columd_with,goodsCouponId).navigation()


            }
        }

    }



    fun setViewModel(mViewModel: OrderListViewModel?) {
        mOrderListViewModel = mViewModel
    }

    /**
     * A timer is started on every bind of an unpaid order, and it is kept per holder so that the
     * next bind of that holder cancels it. Its ticks write to
     * the holder it was given, and when it finishes it removes the item and redraws the list. The
     * defaults of 60 s and a 1 s interval apply only when no values are passed.
     */
    private fun startCountDownTimer(
        holder: BaseViewHolder,
        item:OrderNewData,
        millisInFuture: Long = 60 * 1000,
        countDownInterval: Long = 1000
    ) {
        val orderCountDownTimer =
            object : CountDownTimer(millisInFuture, countDownInterval) {
                // Ticks convert the remaining milliseconds to whole seconds by truncation, so
                // 179999 ms shows as 179 s, "剩余 00:02:59". timeText never returns null, so the let
                // block runs on every tick.
                override fun onTick(millisUntilFinished: Long) {
                    timeText(millisUntilFinished/1000)?.let { holder.setText(R.id.tv_download_time,"订单未支付，"+ it) }


                }

                // On finish the item is removed from the adapter's list and the whole list is
                // redrawn, the same as for an expired bind but without posting.
                override fun onFinish() {
                    data.remove(item)
                    notifyDataSetChanged()
                }
            }
        // Registering the timer before start lets the next convert on this holder find and cancel
        // it.
        mTimers[holder] = orderCountDownTimer
        orderCountDownTimer.start()
    }


    /**
     * Formats seconds as hh:mm:ss after "剩余 ", padding each part below 10 with one zero; e.g. 3725
     * gives 1 hour, then 3725 % 3600 = 125 gives 2 minutes and 5 seconds, so the result is "剩余
     * 01:02:05". Hours are not capped, so 360000 seconds shows 100 hours as three digits.
     */
    fun timeText(time: Long): String {
        var getTime = time
        val hour: Long = getTime / 3600//换算成小时  1=60*60

        getTime %= 3600

        val minute: Long = getTime / 60

        getTime %= 60

        val second: Long = getTime
        return "剩余 ${if (hour < 10) {
            "0"
        } else {

            ""
        }}$hour:${if (minute < 10) {
            "0"
        } else {

            ""
        }}$minute:${if (second < 10) {
            "0"
        } else {

            ""
        }}$second"
    }
}
