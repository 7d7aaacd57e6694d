/*
 * Failure callback that ignores the status and code and shows errorMessage as a toast; a null
 * message shows nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

//有错误信息时弹出提示
object ShowErrorToastAction : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke( status: CollectionStatusBean?, code: String?, errorMessage: String?) {
        errorMessage?.showToast()
    }
}
