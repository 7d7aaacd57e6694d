package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * 主接口订单（购物车、转赠）去确认订单页的参数：金额、订单、受赠人、支付类型、商品、购物车内容和转赠记录
 */
data class PayParagramBean(
    var price: String,
    var orderId: String,
    var orderNo: String,
    var mobile: String,
    var giftName: String,
    var payType: Int,
    var goodsList: ArrayList<PayGoodsBean>,
    var contentList: String,
    var userGiftId: String,
    var userGiftInstanceId: String
) : Serializable
