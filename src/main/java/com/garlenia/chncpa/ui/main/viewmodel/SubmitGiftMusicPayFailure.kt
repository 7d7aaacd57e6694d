package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.ext.showToast

/**
 * Payment-failure callback that ignores the order, message and code it receives and always shows
 * the same toast saying the payment could not be started.
 */
internal object SubmitGiftMusicPayFailure :
    (OrderBean?, String?, String?) -> Unit {
    override fun invoke(bean: OrderBean?, mes: String?, code: String?) {
        showToast("发起支付失败")
    }

}
