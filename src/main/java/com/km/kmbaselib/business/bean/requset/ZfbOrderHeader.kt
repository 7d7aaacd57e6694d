/*
 * Immutable header carrying an app id, a signature and a time held as a Long.
 */
package com.km.kmbaselib.business.bean.requset

data class ZfbOrderHeader(
    val appId: String,
    val sign: String,
    val time: Long
)
