/*
 * Defines a private callback with the (QueryOrderStatus?, Int?, String?) signature whose invoke
 * ignores all three arguments.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

private object QueryPriceDataCallback5 : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(p1: QueryOrderStatus?, p2: Int?, p3: String?) {
    }
}
