package com.km.kmbaselib.business.bean.requset

/**
 * 说明：支付宝支付-下单参数
 */
data class ZfbParamsOrder(
        val actualAmt: Double,//实际支付金额
        val totalAmt: Double,//支付 元
        val orderType: Int,//订单类型
        val goodsInfo: ZfbGoodsInfo,
        val ip: String,//真实ip
        val isSignOrder: Int,//是否签约
        val orderPayInfo: ZfbOrderPayInfo,
        val productId: String,//产品ID
        val source: String,//订单来源车型
        val uid: String,//用户id
        val usePayPageMode: String,
        val isPresent: String = "0",//是否赠送
        val phone: String = "",//赠送方手机号
        val presentName: String = "",//赠送方昵称
        val jumpType: String = "", //跳转类型
        val itemId: String = ""//单独商品时，传商品id
)
