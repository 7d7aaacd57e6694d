/*
 * Error callback that ignores its first two arguments and toasts the message when non-null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

/**
 * Description: 逻辑分层处理  当有错误时处理错误 默认吐司弹框
 */
internal val CancleCollectionErrorHandler: (Any?, String?, String?) -> Unit = { _,_,errorMessage ->
    errorMessage?.let {
        showToast(it)
    }
}
