/*
 * Bundles a CommandHeader, a ParamDeleteData payload and a token string into one value.
 */
package com.km.kmbaselib.business.bean.requset

data class DeleteMyOrderCommon(
    val header: CommandHeader,
    val params: ParamDeleteData,
    val token: String
)
