/*
 * Payment settings; calling OrderPayInfo() with no arguments takes every default, such as payMode
 * 0.
 */
package com.km.kmbaselib.business.bean.requset

data class OrderPayInfo(
    val channelCode: String = "WECHAT",
    val payMode: Int = 0,
    val tradeType: String = "WECHAT-APP"
)
