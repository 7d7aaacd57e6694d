package com.km.kmbaselib.business.bean

/**
 * Data class: equals, hashCode and copy use every field, so two instances are equal only when all
 * properties match. No property is nullable.
 */
data class PayMemberBuyGoodsLiveInfo(
    val actCharge: Double,
    val charge: Double,
    val columnDesc: String, //单品描述
    val columnName: String,//单品名称
    val columnProductId: String,//单品id
    val columnType: Int,//类型
    val expiredTime: Long,
    val goodsDesc: String,         //单品描述
    val goodsName: String,         //单品名字
    val goodsImg: String,          //单品图片
    val goodsSpec: String,         //单品 规格
    val imgUrl: String,//   图片
    val num: Int,
    val isDiscount: Int,//优惠卡直购折扣标志
    val payCardInfoId: Int,//  支付卡购买信息id
    val payCardRuleId: Int,//   支付卡规则
    val productCharge: Double,
    val productId: String,
    val webUrl: String,
    val turnType: Int // 跳转类型
)
