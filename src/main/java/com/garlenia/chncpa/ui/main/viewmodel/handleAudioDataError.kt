/*
 * Turns a failed audio load into a toast and a data state after closing the dialog. Unknown-host,
 * connection and timeout errors all give the network-error state.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

//网络错误扩展 分网络错误和 其他未知异常
internal fun AudioDetailViewModel.handleAudioDataError(e: Throwable?) {
    dismissDialog()
    when (e) {
        is UnknownHostException -> {
            showToast("网络异常")
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        is ConnectException -> {
            showToast("网络连接异常")
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        is SocketTimeoutException -> {
            showToast("连接超时")
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        else -> {
            // Any other throwable, including a null one, is treated as a server fault and shows
            // the empty state instead.
            showToast("服务器异常")
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
    }
}
