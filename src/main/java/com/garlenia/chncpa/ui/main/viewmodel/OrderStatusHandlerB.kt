/*
 * A callback taking order status, code and message whose body does nothing at all.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

object OrderStatusHandlerB : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(p1: QueryOrderStatus?, p2: Int?, p3: String?) {
    }
}
