/*
 * Failure callback for starting an order payment: it ignores the order, code and message and
 * always shows the same payment-failed toast.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.ext.showToast

internal object AllMusicViewModelSubmitGiftMusicPayFailure : (OrderBean?, String?, String?) -> Unit {
    override fun invoke(bean: OrderBean?, code: String?, msg: String?) {
        showToast("发起支付失败")
    }

}
