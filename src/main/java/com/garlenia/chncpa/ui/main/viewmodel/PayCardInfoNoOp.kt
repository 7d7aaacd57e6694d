/*
 * Serves as a do-nothing callback that takes a HuiYuanData list, an Int and a String, and ignores
 * all three.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

import java.util.ArrayList

object PayCardInfoNoOp: (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        list: ArrayList<HuiYuanData>?,
        showLoading: Int?,
        message: String?) {}

}
