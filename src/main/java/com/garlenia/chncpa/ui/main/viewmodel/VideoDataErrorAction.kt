/*
 * Turns a failed video detail request into view model state: marks the list complete, closes the
 * loading dialog, toasts a message chosen by exception type and sets netIsError.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Handles all error cases from the video detail request.
 */
internal class VideoDataErrorAction(
    private val viewModel: VideoDetailViewModel,
    private val e: Throwable
) {
    operator fun invoke() {
        // Set before branching so every error path ends the list loading.
        viewModel.listIsComplete.value = true
        viewModel.dismissDialog()
        // Unknown host, connect failure and socket timeout map to the net error state; any other
        // throwable, still with netIsError true, maps to the empty state.
        when (e) {
            is UnknownHostException -> {
                "网络异常".showToast()
                viewModel.netIsError.value = true
                viewModel.dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            is ConnectException -> {
                "网络连接异常".showToast()
                viewModel.netIsError.value = true
                viewModel.dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            is SocketTimeoutException -> {
                "连接超时".showToast()
                viewModel.netIsError.value = true
                viewModel.dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            else -> {
                "服务器异常".showToast()
                viewModel.netIsError.value = true
                viewModel.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            }
        }
    }
}
