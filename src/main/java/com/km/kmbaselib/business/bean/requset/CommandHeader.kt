/*
 * Header of appId, sign and time, embedded in each *Common request class above.
 */
package com.km.kmbaselib.business.bean.requset

data class CommandHeader(
    val appId: String,
    val sign: String,
    val time: Long
)
