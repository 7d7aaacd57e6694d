/*
 * Groups a ZfbOrderHeader, ZfbParamsOrder and a token into one immutable request value.
 */
package com.km.kmbaselib.business.bean.requset

data class ZfbOrderBean(
    val header: ZfbOrderHeader,
    val params: ZfbParamsOrder,
    val token: String
)
