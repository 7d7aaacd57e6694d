/*
 * Shows a toast for a failed request, picking the message from the exception's type.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun showRequestErrorToast(e: Throwable) {
    // Subclasses also match their branch, and any other throwable gets the server-error message.
    when (e) {
        is UnknownHostException -> showToast("网络异常")
        is ConnectException -> showToast("网络连接异常")
        is SocketTimeoutException -> showToast("连接超时")
        else -> showToast("服务器异常")
    }
}
