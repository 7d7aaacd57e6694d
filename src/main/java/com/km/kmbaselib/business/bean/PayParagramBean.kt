package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * 确认订单页的参数：订单价格、订单号、买家手机、赠送对象、订单类型、商品列表、购物车内容
 * （"类型-id" 逗号分隔）和赠送记录
 */
data class PayParagramBean(
    var price: String,
    var orderId: String?,
    var orderNo: String?,
    var mobile: String,
    var giftName: String,
    var orderType: Int,
    var dataList: ArrayList<PayGoodsBean>,
    var content: String,
    var userGiftId: String?,
    var userGiftInstanceId: String?
) : Serializable
