/*
 * Immutable data class holding a CommandHeader, ParamQueryOrderIdData parameters and a token
 * string.
 */
package com.km.kmbaselib.business.bean.requset

data class QueryOrderIdCommon(val header: CommandHeader, val params: ParamQueryOrderIdData, val token: String)
