/*
 * One shared callback instance that shows the message as a toast and ignores the HuiYuanData list
 * and code.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

import java.util.ArrayList

object PayCardInfoToastCallback:((ArrayList<HuiYuanData>?, Int?, String?) -> Unit) {
    override fun invoke(result: ArrayList<HuiYuanData>?, code: Int?, message: String?) {
        // A null message shows no toast.
        message?.apply {
            showToast(message)
        }
    }
}
