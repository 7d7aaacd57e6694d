/*
 * Holds the data for an order request: amounts, order type, goods and payment details, and caller
 * identity, all fixed once built.
 */
package com.km.kmbaselib.business.bean.requset

/**
 * The last five fields have default strings, so callers may leave them out and name only what they
 * set.
 */
data class ParamsOrder(
    val actualAmt: Double,
    val totalAmt: Double,
    val orderType: Int,
    val goodsInfo: GoodsInfo,
    val ip: String,
    val isSignOrder: Boolean,
    val orderPayInfo: OrderPayInfo,
    val productId: String,
    val source: String,
    val uid: String,
    val usePayPageMode: String,
    val isPresent: String = "0" ,
    val phone: String ="" ,
    val presentName: String = "",
    val jumpType: String = "",
    val itemId: String = ""
)
