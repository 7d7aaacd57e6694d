/*
 * Carries appId, sign and a Long time as one immutable header value.
 */
package com.km.kmbaselib.business.bean.requset

data class OrderHeader(
    val appId: String,
    val sign: String,
    val time: Long
)
