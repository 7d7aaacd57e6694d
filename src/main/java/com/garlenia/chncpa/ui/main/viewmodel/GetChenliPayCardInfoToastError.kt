/*
 * Failure callback for a HuiYuanData list request that ignores the data and result code and shows
 * the error message as a toast, or shows nothing when the message is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

object GetChenliPayCardInfoToastError : (ArrayList<HuiYuanData>?,
                                         Int?,
                                         String?)-> Unit {
    override operator fun invoke(data: ArrayList<HuiYuanData>?,
                                 resultCode: Int?,
                                 resultExceptionMsg: String?) {
        resultExceptionMsg?.showToast()
    }
}
