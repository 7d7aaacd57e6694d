/*
 * A callback for a HuiYuanData list, status and message that shows only the message as a toast,
 * doing nothing when it is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

internal object PayCardInfoToast : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        list: ArrayList<HuiYuanData>?,
        status: Int?,
        message: String?
    ) {
        message?.showToast()
    }
}
