/*
 * Shows the message argument as a toast when it is non-null; the list and code go unused.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

object PayCardInfoSuccessHandler : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(p1: ArrayList<HuiYuanData>?, p2: Int?, p3: String?) {
        p3?.showToast()
    }
}
