/*
 * Handles a failed request: it dismisses the dialog, shows a toast chosen by exception type,
 * treating anything other than unknown host, connection failure or timeout as a server error, and
 * sets netIsError to true in every case.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun DigitalRecordDetailViewModel.showNetworkError(e: Throwable) {
    dismissDialog()

    if (e is UnknownHostException) {
        showToast("网络异常")
        netIsError.value = true
    } else if (e is ConnectException) {
        showToast("网络连接异常")
        netIsError.value = true
    } else if (e is SocketTimeoutException) {
        showToast("连接超时")
        netIsError.value = true
    } else {
        showToast("服务器异常")
        netIsError.value = true
    }
}
