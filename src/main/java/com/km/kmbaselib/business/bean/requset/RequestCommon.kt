/*
 * Holds a command header, music parameters and a token as one immutable request value.
 */
package com.km.kmbaselib.business.bean.requset

data class RequestCommon(val header: CommandHeader,
                         val params: ParamsMusicData,
                         val token: String)
