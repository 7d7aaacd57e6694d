/*
 * Coroutine exception handler that turns a failed request into the failure callbacks of a request
 * action. Unknown host, refused connection and timeout errors notify both callbacks with their own
 * message. Anything else counts as a server error and reaches only loadFailure. Every branch ends
 * with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

class QueryPriceByIdExceptionHandler<T>(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>>
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        val failCode = -1
        // netErrorFailure receives -520 while loadFailure always gets -1.
        val netFailCode = -520
        sendRequestAction.element.run {
            when (exception) {
                is UnknownHostException -> {
                    this.loadFailure.invoke(null, failCode, "网络异常")
                    // Optional callback, skipped when it is not set.
                    this.netErrorFailure?.invoke(null, netFailCode, "网络异常")
                    endNetworkRequest()
                }
                is ConnectException -> {
                    loadFailure.invoke(null, failCode, "网络连接异常")
                    netErrorFailure?.invoke(null, netFailCode, "网络连接异常")
                    endNetworkRequest()
                }
                is SocketTimeoutException -> {
                    loadFailure.invoke(null, failCode, "连接超时")
                    netErrorFailure?.invoke(null, netFailCode, "连接超时")
                    endNetworkRequest()
                }
                else -> {
                    loadFailure.invoke(null, failCode, "服务器异常")
                    endNetworkRequest()
                }
            }
        }
    }
}
