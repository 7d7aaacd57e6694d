package com.km.kmbaselib.business.bean

/**
 * 付费会员购买单品音频
 */
data class PayMemberBuyGoodsMusicPackageInfo(
    val actCharge: Double,
    val charge: Double,
    val columnType: Int,
    val editorId: String,
    val expiredTime: Long,
    val goodsDesc: String,
    val goodsName: String,
    val goodsSpec: String,
    val imgUrl: String,
    val isDiscount: Int,
    val keywords: String,
    val musicNo: String,
    val musicPackageDesc: String,
    val musicPackageId: String,
    val musicPackageName: String,
    val num: Int,
    val payCardInfoId: Int,
    val payCardRuleId: Int,
    val productCharge: Double,
    val productId: String,
    val type: Int,
    val vmsIds: List<String>,
    val goodsItemNo: String?,
    val goodsCouponId: String?
)
