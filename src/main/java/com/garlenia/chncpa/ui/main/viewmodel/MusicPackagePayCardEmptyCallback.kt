/*
 * A failure callback of the same shape as the other handlers, taking a list, code and message,
 * that deliberately ignores all three.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

internal object MusicPackagePayCardEmptyCallback : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(p1: ArrayList<HuiYuanData>?, p2: Int?, p3: String?) {
        //不进行处理
    }
}
