/*
 * Failure callback for pay-card-info requests that ignores the result, code and message entirely.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.HuiYuanData

private object CreateOrderNoop : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(result: ArrayList<HuiYuanData>?, code: Int?, msg: String?) {
    }
}
