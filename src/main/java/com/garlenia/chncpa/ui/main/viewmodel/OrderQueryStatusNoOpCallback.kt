/*
 * Singleton order-status callback that ignores its data, code and message arguments.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData

internal object OrderQueryStatusNoOpCallback : (OrderQueryStatusData?, Int?, String?) -> Unit {
    override fun invoke(p1: OrderQueryStatusData?, p2: Int?, p3: String?) {
    }
}
