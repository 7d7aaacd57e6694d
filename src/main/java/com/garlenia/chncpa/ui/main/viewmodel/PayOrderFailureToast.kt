/*
 * Failure callback that shows the message as a toast, ignores data and code, and shows nothing
 * when the message is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.showToast

fun payOrderFailureToast(
    data: PayOrderData?,
    code: Int?,
    message: String?
) {
    message?.showToast()
}
