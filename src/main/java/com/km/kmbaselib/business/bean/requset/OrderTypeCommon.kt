/*
 * Wraps a CommandHeader, ParamsOrderData parameters and a token into one request object.
 */
package com.km.kmbaselib.business.bean.requset

data class OrderTypeCommon(
    val header: CommandHeader,
    val params: ParamsOrderData,
    val token: String
)
