/*
 * Result callback that ignores the list and the code and shows the message as a toast; a null
 * message shows nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

private object LiveDetailPayCardToast : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        result: ArrayList<HuiYuanData>?,
        code: Int?,
        message: String?
    ) {
        message?.let { showToast(it) }
    }
}
