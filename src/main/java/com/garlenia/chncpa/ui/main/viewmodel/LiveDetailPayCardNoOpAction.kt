/*
 * Do-nothing callback matching LiveDetailPayCardToast's signature, so either fits where a
 * HuiYuanData list result handler is expected.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

private object LiveDetailPayCardNoOpAction : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        result: ArrayList<HuiYuanData>?,
        code: Int?,
        message: String?
    ) = Unit
}
