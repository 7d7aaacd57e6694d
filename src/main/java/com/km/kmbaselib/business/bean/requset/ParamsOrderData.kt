package com.km.kmbaselib.business.bean.requset

/**
 * 订单列表查询参数
 */
data class ParamsOrderData(
    val uuid: String,
    val ip: String,
    val productId: String,
    val type: String,
    val page: Int,
    val size: Int
)
