package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

/**
 * Failure callback that shows the message as a toast; a null message shows nothing.
 */
internal object ShowToastOnFailure : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(data: ArrayList<HuiYuanData>?, code: Int?, info: String?) {
        info?.let { showToast(it) }
    }
}
