/*
 * Only isBuy and price are required; status defaults to 0 and discountInfo to null.
 */
package com.km.kmbaselib.business.bean.requset

data class QueryOrderStatus(val isBuy: Boolean,
                            val price: String,
                            val status: Int = 0,
                            val discountInfo: ArrayList<DiscountInfo>? = null)
