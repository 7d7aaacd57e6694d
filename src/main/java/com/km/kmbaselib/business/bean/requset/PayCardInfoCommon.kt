/*
 * Immutable data class pairing a CommandHeader and ParamsPayCardInfoData parameters with a token
 * string.
 */
package com.km.kmbaselib.business.bean.requset

data class PayCardInfoCommon(val header: CommandHeader, val params: ParamsPayCardInfoData, val token: String)
