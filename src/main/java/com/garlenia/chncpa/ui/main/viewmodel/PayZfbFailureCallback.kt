/*
 * Failure callback that shows the error message as a toast when one is given, ignoring the order
 * data and code.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.showToast

class PayZfbFailureCallback :
    Function3<PayOrderData?, Int?, String?, Unit> {
    override fun invoke(data: PayOrderData?, code: Int?, errMsg: String?) {
        errMsg?.let {
            showToast(it)
        }
    }
}
