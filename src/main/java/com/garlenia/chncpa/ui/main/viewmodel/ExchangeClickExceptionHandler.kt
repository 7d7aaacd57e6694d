/*
 * Turns any exception that escapes a coroutine into calls on a shared request-action holder, after
 * logging the exception and its message. Unknown host, refused connection and socket timeout each
 * call loadFailure with code "-1" and netErrorFailure with -520, both with a matching network
 * message. Any other exception only calls loadFailure with a server-error message. Every branch
 * then calls endNetworkRequest to close out the request.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The action is read through a Ref.ObjectRef at failure time, so whatever action the box holds
 * when the exception arrives gets the callbacks.
 */
class ExchangeClickExceptionHandler(private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught"+exception.message)
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络异常")
                // The safe calls let the network branches still reach endNetworkRequest when
                // netErrorFailure is unset.
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络连接异常")
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                //请求超时
                sendRequestAction.element.loadFailure.invoke(null, "-1", "连接超时")
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else ->{
                sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
