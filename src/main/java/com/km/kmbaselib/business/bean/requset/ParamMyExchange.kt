/*
 * Holds paging, uid and isExpired values; productId and source take defaults when omitted.
 */
package com.km.kmbaselib.business.bean.requset

import com.km.kmbaselib.utils.ConstantUtils

/**
 * isExpired has no default, so every caller must pass it, even as null.
 */
data class ParamMyExchange(
    val page: Int,
    val size: Int,
    val uid: String,
    val isExpired: Int?,

    //产品ID
    val productId: String = ConstantUtils.HUIYUAN_PRODUCTID,

    //平台
    var source: String = "1"

)
