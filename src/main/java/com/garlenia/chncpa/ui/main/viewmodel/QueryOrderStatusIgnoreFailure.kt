/*
 * A failure callback for order-status queries with an empty body, so the bean, code and message
 * are all discarded.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

internal object QueryOrderStatusIgnoreFailure : (QueryOrderStatus?, Int?, String?) -> Unit {
    override fun invoke(bean: QueryOrderStatus?, code: Int?, msg: String?) {

    }

}
