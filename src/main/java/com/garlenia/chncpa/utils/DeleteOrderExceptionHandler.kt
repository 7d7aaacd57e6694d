/*
 * Turns an uncaught coroutine exception into SendAuthRequestAction callbacks, so a request
 * launched with this handler in its context still reports failure and ends its loading state. Each
 * branch logs first, then calls loadFailure with a null result and code -1, then
 * endNetworkRequest. The three network exception types also call the optional netErrorFailure with
 * code -520; any other exception goes through loadFailure only.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异常处理
 */
class DeleteOrderExceptionHandler<T>(private val sendRequestAction: SendAuthRequestAction<T>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure may be null, so only callers that set it get this extra
                // network-error notice.
                if (sendRequestAction?.netErrorFailure != null) {
                    sendRequestAction?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                sendRequestAction.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction?.netErrorFailure != null) {
                    sendRequestAction?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "连接超时")
                if (sendRequestAction?.netErrorFailure != null) {
                    sendRequestAction?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                sendRequestAction.endNetworkRequest.invoke()
            }

            else -> {
                // Any Throwable not matched above lands here and skips netErrorFailure, so only
                // loadFailure sees it.
                sendRequestAction.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }

    }
}
