/*
 * Turns an uncaught coroutine exception into failure callbacks on the SendRequestAction it was
 * built with. It extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key,
 * so it works as the exception-handler element of a coroutine context. It logs the throwable
 * first. Unknown-host, connection and timeout errors each send a matching message to loadFailure
 * with code -1 and to netErrorFailure with code -520. Every branch ends with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The action passed in here receives every callback, so one handler instance serves one request
 * description.
 */
class MemberInfoRequestExceptionHandler(private val sendRequestAction: SendRequestAction<Any?>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure is optional. When it is null the safe call skips it, and only
                // loadFailure hears about the error.
                sendRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.endNetworkRequest.invoke()

            }
            is ConnectException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "网络连接异常")
                sendRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.loadFailure.invoke(null, -1, "连接超时")
                sendRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.endNetworkRequest.invoke()
            }
            else -> {
                // Any other throwable gets a generic server-error message with code -1, and
                // netErrorFailure is not called.
                sendRequestAction.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }
    }
}
