/*
 * Immutable data class grouping order and org ids, a PayParam and a boolean flag.
 */
package com.km.kmbaselib.business.bean.requset

data class PayOrderData(
    val orderId: String,
    val orgId: String,
    val payParam: PayParam,
    val pullPayChannelFlag: Boolean
)
