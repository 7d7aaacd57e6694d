/*
 * Failure callback that shows the response message as a toast when it is non-null; a null message
 * shows nothing.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.showToast

object PayOrderTypeFailureToast: Function3<PayOrderData?, Int?, String?, Unit> {
    override fun invoke(result: PayOrderData?, responseCode: Int?, responseMessage: String?) {
            responseMessage?.let { showToast(it) }
    }
}
