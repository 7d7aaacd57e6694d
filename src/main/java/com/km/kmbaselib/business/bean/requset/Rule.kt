/*
 * Read-only pricing, discount-window and validity fields for one package, plus five defaulted var
 * fields that callers may set after construction; it implements Serializable, so instances can
 * pass through Java serialization.
 */
package com.km.kmbaselib.business.bean.requset

import java.io.Serializable

data class Rule(
    val clientSource: Int,
    val discountStartTime: Long,
    val discountEndTime: Long,
    val id: Int,
    val isAutoPay: Boolean,
    val isBuy: Boolean,
    val isDiscount: Int,
    val packageName: String,
    val price: Double,
    val priceDescription: String,
    val packageIntroDuct: String,
    val productId: String,
    var firstSubscribePrice: Double = 0.0,
    var discountPrice: Double = 0.0,
    var mXuanze: Boolean = false,
    var periodExTime: Long = 0,
    var type: Int = 0,
    val validRange: Int,
    val validType: Int
):  Serializable
