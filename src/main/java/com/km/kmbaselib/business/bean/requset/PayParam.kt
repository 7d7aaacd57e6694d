/*
 * Immutable data class of six string fields and an Int timestamp, compared field by field.
 */
package com.km.kmbaselib.business.bean.requset

data class PayParam(
    val body: String,
    val inAgreementNo: String,
    val inTradeNo: String,
    val nonce: String,
    val outTradeId: String,
    val sign: String,
    val timestamp: Int
)
