/*
 * Handles a failed audio-detail load. It closes the view model's dialog and shows a toast chosen
 * by exception type. It then sets dataState to the network-error state for the three connection
 * exceptions, or to the empty state for anything else.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Suppress("LocalVariableName")
class OnErrorSuspendLambda(
    val viewModel: AudioDetailViewModel,
    val e: Throwable
) {
    fun invokeSuspend() {
        viewModel.dismissDialog()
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
                // Failures that are not connection errors show the empty-data state rather than
                // the network-error one.
                viewModel.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            }
        }
    }

}
