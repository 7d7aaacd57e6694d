/*
 * Handles a failed request: it hides the dialog, then shows a toast and sets a data state, both
 * chosen by the exception type.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 请求出错时显示错误信息并设置页面状态
 */

private class ShowErrorAndResetState(val viewModel :AudioPackageDetailViewModel, val e: Throwable) {
    fun run() {
        viewModel.dismissDialog()
        // An unknown host, a failed connection or a socket timeout each lead to the network-error
        // state. Any other throwable shows the server-error toast and sets the empty state.
        when (e) {
            is UnknownHostException -> {
                showToast("网络异常")
                viewModel.dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            is ConnectException -> {
                showToast("网络连接异常")
                viewModel.dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            is SocketTimeoutException -> {
                showToast("连接超时")
                viewModel.dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            else -> {
                showToast("服务器异常")
                viewModel.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            }
        }
    }

}
