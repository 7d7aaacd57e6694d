/*
 * Immutable data class holding a CommandHeader, ParamsPayVmsData parameters and a token string.
 */
package com.km.kmbaselib.business.bean.requset

data class PayCardInfoTypeCommon(val header: CommandHeader, val params: ParamsPayVmsData, val token: String)
