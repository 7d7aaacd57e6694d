/*
 * Holds one record with its rule list, a nullable discount list and expiry fields, and can be
 * written whole through Java serialization.
 */
package com.km.kmbaselib.business.bean.requset

import java.io.Serializable
import java.util.ArrayList

/**
 * The discountInfo list may be null, but ruleList may not.
 */
data class HuiYuanData(
    val description: String,
    val id: Int,
    var logoUrl: String = "",
    val modifyTime: Long,
    val expiredTime: Long = 0,
    val name: String,
    val phone: String,
    val ruleList: ArrayList<Rule>,
    val isExpired: Int,
    val discountInfo: ArrayList<DiscountInfo>?,
    val equityPackageType: Int? = -1

) : Serializable {
}
