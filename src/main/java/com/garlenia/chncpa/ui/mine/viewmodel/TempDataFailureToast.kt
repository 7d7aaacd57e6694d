/*
 * A failure callback with the bean, code and message shape that shows the message as a toast and
 * ignores the bean and code.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.VipTempColumnBean
import com.km.kmbaselib.ext.showToast


object TempDataFailureToast :
    Function3<VipTempColumnBean?, Int?, String?, Unit> {
    override fun invoke(bean: VipTempColumnBean?, code: Int?, message: String?) {
        // A null message shows no toast.
        message?.let { showToast(it) }
    }
}
