/*
 * Another order-status callback of the (result, code, message) shape whose body is empty, so any
 * call has no effect.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

object DataQueryNoOpSecond : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(p1: QueryOrderStatus?, p2: Int?, p3: String?) {
    }
}
