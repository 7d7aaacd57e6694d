/*
 * Holds a command header, member video auth parameters and a token as one immutable request value.
 */
package com.km.kmbaselib.business.bean.requset

data class RequestMemberVideoCommon(val header: CommandHeader,
                                    val params: ParamsMemberVideoAuth,
                                    val token: String)
