/*
 * Handles a failed list request for the video class detail view model. It closes the dialog, shows
 * a toast chosen by exception type, and ends the layout's refresh or load-more.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun VideoClassDetailViewModel.handleDataError(e: Throwable, layout: SmartRefreshLayout?) {
    dismissDialog()
    when (e) {
        is UnknownHostException -> {
            showToast("网络异常")
            // The page-wide error state is set only when no rows are shown, so rows already loaded
            // stay on screen.
            if (observableList.isEmpty()) dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        is ConnectException -> {
            showToast("网络连接异常")
            if (observableList.isEmpty()) dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        is SocketTimeoutException -> {
            showToast("连接超时")
            if (observableList.isEmpty()) dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        else -> {
            showToast("服务器异常")
            if (observableList.isEmpty()) dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
    }
    if (pagenum == 1) {
        layout?.finishRefresh()
    } else {
        // A failed later page lowers pagenum by one. For example, failing on page 3 leaves it at
        // 2.
        pagenum--
        layout?.finishLoadMore()
    }
}
