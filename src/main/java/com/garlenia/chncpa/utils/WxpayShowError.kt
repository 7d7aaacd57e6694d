/*
 * Failure callback that shows only the message as a toast, ignoring result and code; a null
 * message shows nothing.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.showToast

internal object WxpayShowError : (PayOrderData?, Int?, String?) -> Unit {
    override fun invoke(p1: PayOrderData?, p2: Int?, p3: String?) {
        p3?.let {
            showToast(it)
        }
    }
}
