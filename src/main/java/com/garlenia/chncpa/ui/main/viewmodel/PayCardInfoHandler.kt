/*
 * Turns a list of HuiYuanData into a pending purchase order on an AllMusicViewModel. Only the
 * first list entry and its first rule are used. The handler builds a single-line
 * NewPayParagramBean priced at the model's mTotalPrice and labelled with the stored user phone,
 * then publishes it through mGotoNewSureOrder.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * As a Function2 it can be passed wherever a (list, message) callback is expected; the message is
 * not read.
 */
internal class PayCardInfoHandler(private val model: AllMusicViewModel) :
    Function2<ArrayList<HuiYuanData>?, String, Unit> {
    override fun invoke(
        list: ArrayList<HuiYuanData>?,
        msg: String
    ) {
        // A null or empty list leaves the model unchanged.
        if (list != null && list.isNotEmpty() && list.size > 0) {
            model.mHuiYuanData.value = list[0]
            // If the first entry has no rules, mHuiYuanData is still updated but no order is
            // built.
            if (list[0].ruleList.isNotEmpty()) {
                val cardName = SPUtils.getString(ConstantUtils.SP_USER_PHONE)

                model.mRule = list[0].ruleList[0]
                val goods = ArrayList<PayGoodsBean>()
                goods.add(
                    PayGoodsBean(
                        this.model.mTotalPrice.value.orEmpty(),
                        "全曲库购买",
                        ""
                    )
                )
                val bean = NewPayParagramBean(
                    this.model.mTotalPrice.value.orEmpty(),
                    1,
                    "$cardName",
                    "购买账号",
                    this.model.mHuiYuanData.value!!,
                    this.model.mRule!!,
                    goods,
                )
                this.model.mGotoNewSureOrder.value = bean
            }
        }
    }
}
