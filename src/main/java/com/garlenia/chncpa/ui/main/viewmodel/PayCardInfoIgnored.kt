/*
 * A callback for a HuiYuanData list, status and message that ignores all three arguments.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

internal object PayCardInfoIgnored : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(
        list: ArrayList<HuiYuanData>?,
        status: Int?,
        message: String?
    ) {
    }
}
