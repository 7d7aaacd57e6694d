/*
 * Accepts a member-data list, code and message, and does nothing with them.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

object PayCardInfoDismissHandler : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(p1: ArrayList<HuiYuanData>?, p2: Int?, p3: String?) {
    }
}
