/*
 * Maps an uncaught coroutine exception onto SendAuthRequestAction callbacks for the pay-order
 * request. After logging, each branch calls loadFailure with a null result and code -1, then
 * endNetworkRequest, so loading state ends even when the request throws. Unknown host, connection
 * and socket timeout errors also reach the optional netErrorFailure with code -520; other
 * exceptions do not.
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
class WxpayExceptionHandler<T>(private val sendRequestAction: SendAuthRequestAction<T>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络异常")
                // Runs only when the caller supplied netErrorFailure; loadFailure above has
                // already been called either way.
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
                // Every other Throwable gets the same code -1 with a generic message and no
                // netErrorFailure call.
                sendRequestAction.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }

    }
}
