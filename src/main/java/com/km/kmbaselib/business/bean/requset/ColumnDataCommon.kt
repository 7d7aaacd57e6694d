/*
 * Bundles a CommandHeader, a ParamsColumnData payload and a token string into one value.
 */
package com.km.kmbaselib.business.bean.requset

data class ColumnDataCommon(
    val header: CommandHeader,
    val params: ParamsColumnData,
    val token: String
)
