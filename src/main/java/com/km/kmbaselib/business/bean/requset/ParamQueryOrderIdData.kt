package com.km.kmbaselib.business.bean.requset

/**
 * 按订单号查询订单状态的参数
 */
data class ParamQueryOrderIdData(
    val status: String,
    val orderId: String,
    val uuid: String
)
