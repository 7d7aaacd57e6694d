/*
 * Holds one goods entry's prices, quantity, expiry and card ids, with no column name, description
 * or links.
 */
package com.km.kmbaselib.business.bean

/**
 * Equality and copy cover all 17 properties, and only the last two may be null.
 */
data class PayMemberBuyGoodsInfo(
    val actCharge: Double,
    val charge: Double,
    val columnType: Int,
    val expiredTime: Long,
    val goodsDesc: String,
    val goodsImg: String,
    val goodsName: String,
    val goodsSpec: String,
    val isDiscount: Int,
    val num: Int,
    val payCardInfoId: Int,
    val payCardRuleId: Int,
    val productCharge: Double,
    val productId: String,
    val type: Int,
    val goodsItemNo: String?,
    val goodsCouponId: String?
)
