/*
 * A shared failure callback for HuiYuanData lists that does nothing with any data, code or message
 * it receives.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

internal object IgnoreFailure : (ArrayList<HuiYuanData>?, Int?, String?) -> Unit {
    override fun invoke(data: ArrayList<HuiYuanData>?, code: Int?, info: String?) {

    }
}
