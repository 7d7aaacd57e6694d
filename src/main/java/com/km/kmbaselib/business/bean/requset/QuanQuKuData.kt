/*
 * Data class whose fields are all reassignable vars; expiredTime defaults to 0 when omitted.
 */
package com.km.kmbaselib.business.bean.requset

data class QuanQuKuData(
    var payCardInfoId: Int,
    var isQuanKu: Boolean,
    var expiredTime: Long = 0
)
