/*
 * Coroutine exception handler that turns an exception into the failure callbacks of one
 * SendAuthRequestAction. Each branch logs the exception, reports loadFailure with code -1 and a
 * message chosen by exception type, and then calls endNetworkRequest. It needs a handler that ends
 * the request because a throwing request never reaches doSearchAuthRequest's own closing call.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class DoSearchExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: SendAuthRequestAction<Any?>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        when (exception) {
            //域名解析失败
            is UnknownHostException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络异常")
                // The optional netErrorFailure hook is called only for the three network-level
                // exceptions, always with code -520.
                sendRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
            //连接异常
            is ConnectException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络连接异常")
                sendRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
            //超时
            is SocketTimeoutException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "连接超时")
                sendRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.endNetworkRequest.invoke()
            }
            else -> {
                // Any other exception, network-related or not, reaches only loadFailure, and
                // netErrorFailure is not called.
                sendRequestAction.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }
    }
}
