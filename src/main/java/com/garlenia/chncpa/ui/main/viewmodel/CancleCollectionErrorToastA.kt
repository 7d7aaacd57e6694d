/*
 * Shows the failure message as a toast when cancelling a collection fails, and does nothing when
 * the message is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

/**
 * 取消收藏失败
 */
val CancleCollectionErrorToastA :(Any?,s: String?, msg: String?) -> Unit = { result, code, msg ->
    if (msg != null) {
        showToast(msg)
    }
}
