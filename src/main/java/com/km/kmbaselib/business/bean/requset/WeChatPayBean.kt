/*
 * Holds seven pay fields, timestamp included, all as strings; backticks let the keyword package
 * serve as a property name.
 */
package com.km.kmbaselib.business.bean.requset

data class WeChatPayBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
