package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

import java.util.ArrayList

/**
 * Failure callback that only toasts the message. The list and code are ignored, and a null message
 * shows nothing.
 */
object PayCardInfoFailureToast : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        list: ArrayList<HuiYuanData>?,
        showLoading: Int?,
        message: String?
    ) {
        if (message != null) {
            message.showToast()
        }
    }
}
