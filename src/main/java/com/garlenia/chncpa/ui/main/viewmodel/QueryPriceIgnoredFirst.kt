/*
 * A callback for a QueryOrderStatus, status and message that ignores all three arguments.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus

internal object QueryPriceIgnoredFirst:(QueryOrderStatus?, Int?, String?) -> Unit{
    override fun invoke(
        binds: QueryOrderStatus?,
        status: Int?,
        message: String?
    ) {

    }
}
