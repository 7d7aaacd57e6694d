/*
 * A failure callback that ignores the list and code and shows the message as a toast, doing
 * nothing when the message is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

internal object MusicPackagePayCardToastCallback :
    (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        p1: java.util.ArrayList<HuiYuanData>?,
        p2: Int?,
        p3: String?
    ) {
        //toast错误信息
        p3?.let { it1 -> it1.showToast() }
    }
}
