/*
 * Success callback that turns the first returned HuiYuanData and the first entry of its ruleList
 * into a NewPayParagramBean for a single-item payment, then hands it to block. The price comes
 * from the rule, name and imageurl describe the one goods entry, and the buyer is the stored phone
 * or an empty string.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

private class CreateOrderSuccess(
    private val name: String,
    private val imageurl: String,
    private val block: (NewPayParagramBean) -> Unit
) : (ArrayList<HuiYuanData>?, String) -> Unit {
    override fun invoke(result: ArrayList<HuiYuanData>?, msg: String) {
        // A null or empty list returns early, so block never runs for it.
        if (result == null || result.size <= 0) return
        val huiYuanData = result[0]
        val rule = huiYuanData.ruleList[0]
        val goodsList = ArrayList<PayGoodsBean>()
        val user = SPUtils.getString(ConstantUtils.SP_USER_PHONE) ?: ""
        goodsList.add(PayGoodsBean(rule.price.toString(), name, imageurl))
        block.invoke(
            NewPayParagramBean(
                rule.price.toString(),
                1,
                user,
                "转赠",
                huiYuanData,
                rule,
                goodsList
            )
        )
    }
}
