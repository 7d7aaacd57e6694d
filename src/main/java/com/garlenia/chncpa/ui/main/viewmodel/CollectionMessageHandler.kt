/*
 * Acts as a result, code and message callback: code "000004" shows a fixed already-collected
 * toast, and any other code toasts the message unless it is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object CollectionMessageHandler : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(p1: CollectionStatusBean?, errorCode: String?, message: String?) {
        when (errorCode) {
            "000004" -> {
                showToast("您已经收藏过此商品了")
            }

            else -> message?.run { showToast(this) }
        }

    }

}
