/*
 * Handles a failed related-video request: it closes the dialog and marks the list complete, then
 * shows a toast picked by exception type and sets netIsError and dataState.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 相关视频列表请求失败：按异常类型提示并设置页面状态
 */
fun VideoDetailViewModel.handleAlbumDataError(e: Throwable) {
    // Set before the branch, so listIsComplete is true whichever exception arrives.
    listIsComplete.value = true
    dismissDialog()
    // UnknownHost, Connect and SocketTimeout exceptions all end in DATA_STATE_NET_ERROE. Any other
    // throwable gets DATA_STATE_ISEMPTY but still sets netIsError true.
    when (e) {
        is UnknownHostException -> {
            "网络异常".showToast()
            netIsError.value = true
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        is ConnectException -> {
            "网络连接异常".showToast()
            netIsError.value = true
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        is SocketTimeoutException -> {
            "连接超时".showToast()
            netIsError.value = true
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        else -> {
            "服务器异常".showToast()
            netIsError.value = true
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
    }
}
