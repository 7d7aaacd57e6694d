/*
 * Ignores its arguments: invoking it with an order status, code and message does nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

object OrderStatusHandlerA : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(p1: QueryOrderStatus?, p2: Int?, p3: String?) {
    }
}
