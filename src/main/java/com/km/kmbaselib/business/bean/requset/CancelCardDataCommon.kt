/*
 * Bundles a CommandHeader, a ParamsCancelCardData payload and a token string into one value.
 */
package com.km.kmbaselib.business.bean.requset

data class CancelCardDataCommon(
    val header: CommandHeader,
    val params: ParamsCancelCardData,
    val token: String
)
