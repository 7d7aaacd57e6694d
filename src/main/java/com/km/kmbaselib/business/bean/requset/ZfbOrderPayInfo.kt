/*
 * Pay options whose defaults, when an argument is omitted, are channel WECHAT, mode 0 and type
 * WECHAT-APP.
 */
package com.km.kmbaselib.business.bean.requset

data class ZfbOrderPayInfo(
    val channelCode: String = "WECHAT",
    val payMode: Int =0,
    val tradeType: String = "WECHAT-APP"
)
