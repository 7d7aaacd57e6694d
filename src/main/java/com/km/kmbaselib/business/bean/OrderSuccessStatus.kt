/*
 * Order status result with extra data, a send-pay flag and a settable orderId.
 */
package com.km.kmbaselib.business.bean

data class OrderSuccessStatus(
        val extData: String,
        val status: String,
        val isSendPay: Boolean,
        var orderId: String = ""//订单号
)
