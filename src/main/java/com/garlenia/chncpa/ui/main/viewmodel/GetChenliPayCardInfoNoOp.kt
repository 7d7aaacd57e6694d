/*
 * Success callback for a HuiYuanData list request that accepts the data, result code and message
 * and does nothing with them.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

object GetChenliPayCardInfoNoOp : (ArrayList<HuiYuanData>?,
                                         Int?,
                                         String?)-> Unit {
    override operator fun invoke(data: ArrayList<HuiYuanData>?,
                                 resultCode: Int?,
                                 resultExceptionMsg: String?) {
    }
}
