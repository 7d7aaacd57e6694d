/*
 * Immutable data class holding a CommandHeader, ParamsQueryPayData parameters and a token string.
 */
package com.km.kmbaselib.business.bean.requset

data class PayQueryTypeCommon(val header: CommandHeader, val params: ParamsQueryPayData, val token: String)
