/*
 * A callback for order-status queries with an empty body, so the bean, code and message are all
 * discarded.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

internal object QueryOrderStatusIgnoreSuccess : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(p1: QueryOrderStatus?, p2: Int?, p3: String?) {

    }

}
