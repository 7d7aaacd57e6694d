/*
 * A no-op callback that ignores its order status, code and message.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

internal object QueryPriceByIdLambda5 : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(status: QueryOrderStatus?, code: Int?, message: String?) {
    }
}
