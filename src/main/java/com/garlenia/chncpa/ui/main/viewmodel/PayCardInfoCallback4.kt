/*
 * Callback object taking a nullable HuiYuanData list, an Int and a String; its invoke ignores all
 * three.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

internal object PayCardInfoCallback4 : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(p1: ArrayList<HuiYuanData>?, p2: Int?, p3: String?) {

    }
}
