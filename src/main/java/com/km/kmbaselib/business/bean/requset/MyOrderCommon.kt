/*
 * Bundles a CommandHeader, ParamMyOrderData parameters and a token into one request object.
 */
package com.km.kmbaselib.business.bean.requset

data class MyOrderCommon(
    val header: CommandHeader,
    val params: ParamMyOrderData,
    val token: String
)
