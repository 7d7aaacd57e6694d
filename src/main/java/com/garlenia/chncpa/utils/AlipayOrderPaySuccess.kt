/*
 * Forwards data to the wrapped callback only when data and its payParam are non-null; msg is
 * unused.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.PayOrderData

internal class AlipayOrderPaySuccess(
    private val success: (PayOrderData) -> Unit
) : (PayOrderData?, String) -> Unit {

    override fun invoke(data: PayOrderData?, msg: String) {
        if (data?.payParam != null) {
            success(data)
        }
    }
}
