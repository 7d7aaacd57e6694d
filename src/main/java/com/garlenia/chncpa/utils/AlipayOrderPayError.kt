/*
 * Shows a non-null failure message as a toast; data and code are ignored.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.showToast

internal object AlipayOrderPayError : (PayOrderData?, Int?, String?) -> Unit {

    override fun invoke(data: PayOrderData?, code: Int?, message: String?) {
        message?.let { showToast(it) }
    }
}
