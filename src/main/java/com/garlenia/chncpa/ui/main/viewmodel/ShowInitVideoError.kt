/*
 * Turns a failure from loading video detail into a toast and view-model state. The dialog is
 * closed first. Unknown-host, connect and timeout exceptions then set the net-error data state,
 * and anything else sets the empty state.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun showInitVideoError(viewModel: VideoDetailViewModel, e: Throwable) {
    // Closes the dialog before the type checks, so every error path hides it.
    viewModel.dismissDialog()
    if (e is UnknownHostException) {
        showToast("网络异常")
        viewModel.netIsError.value=true
        viewModel.dataState.value=ConstantUtils.DATA_STATE_NET_ERROE

    } else if (e is ConnectException) {
        showToast("网络连接异常")
        viewModel.netIsError.value=true
        viewModel.dataState.value=ConstantUtils.DATA_STATE_NET_ERROE

    } else if (e is SocketTimeoutException) {
        showToast("连接超时")
        viewModel.netIsError.value=true
        viewModel.dataState.value=ConstantUtils.DATA_STATE_NET_ERROE

    }else{
        // Any other throwable still sets netIsError to true, but it reports the empty data state
        // instead of the net-error state.
        showToast("服务器异常")
        viewModel.netIsError.value=true
        viewModel.dataState.value=ConstantUtils.DATA_STATE_ISEMPTY


    }
}
