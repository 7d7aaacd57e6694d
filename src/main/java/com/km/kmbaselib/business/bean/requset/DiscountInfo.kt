package com.km.kmbaselib.business.bean.requset

/**
 * 会员卡的优惠价
 */
data class DiscountInfo(
    val price: Double?
)
