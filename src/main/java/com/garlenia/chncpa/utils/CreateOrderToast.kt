/*
 * Failure callback that shows the server message as a toast and does nothing when the message is
 * null.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

private object CreateOrderToast : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(result: ArrayList<HuiYuanData>?, code: Int?, msg: String?) {
        msg?.showToast()
    }
}
