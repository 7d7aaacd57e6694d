/*
 * Pairs an order count with a read-only list of OrderNewData.
 */
package com.km.kmbaselib.business.bean

data class NewOrderBean(
        val count: Int,
        val list: List<OrderNewData>
)
