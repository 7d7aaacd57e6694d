/*
 * Holds a command header, recommendation parameters and a token as one immutable request value.
 */
package com.km.kmbaselib.business.bean.requset

data class RecommendDataCommon(val header: CommandHeader,
                               val params: ParamsRecommendData,
                               val token: String)
