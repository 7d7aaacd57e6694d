/*
 * Holds one goods entry together with its column's name, description, product id, links, prices
 * and card ids as an immutable value.
 */
package com.km.kmbaselib.business.bean

/**
 * Equality, hashCode and copy cover all 22 properties, and only goodsItemNo and goodsCouponId may
 * be null.
 */
data class PayMemberBuyGoodsColumnInfo(
    val actCharge: Double,
    val charge: Double,
    val columnDesc: String,
    val columnName: String,
    val columnProductId: String,
    val columnType: Int,
    val expiredTime: Long,
    val goodsDesc: String,
    val goodsName: String,
    val goodsImg: String,
    val goodsSpec: String,
    val imgUrl: String,
    val isDiscount: Int,
    val num: Int,
    val payCardInfoId: Int,
    val payCardRuleId: Int,
    val productCharge: Double,
    val productId: String,
    val type: Int,
    val webUrl: String,
    val goodsItemNo: String?,
    val goodsCouponId: String?
)
