/*
 * A coroutine exception handler that logs the exception and turns it into the failure callbacks of
 * a request action. The action is read through a Ref holder, so the handler uses whatever action
 * is stored there when the exception arrives. Network-type exceptions each map to a fixed message,
 * and any other exception is reported as a server error.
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
 * 异常处理
 */
class CollectionStatusExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestActionInlined: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught$exception")
        MyLogger.e("异常处理","Caught${exception.message}")
        val sendRequest = sendRequestActionInlined
        when(exception) {
            is UnknownHostException -> {//无网络
                sendRequest.element.loadFailure.invoke(null, "-1", "网络异常")
                // netErrorFailure runs only for network-type exceptions and is skipped when
                // absent; it takes the numeric code -520, while loadFailure takes the string "-1".
                sendRequest.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequest.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {//请求出错
                sendRequest.element.loadFailure.invoke(null, "-1", "网络连接异常")
                sendRequest.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequest.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {//连接超时
                sendRequest.element.loadFailure.invoke(null, "-1", "连接超时")
                sendRequest.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequest.element.endNetworkRequest.invoke()
            }
            else -> {
                // Other exceptions skip netErrorFailure, so only loadFailure and endNetworkRequest
                // run.
                sendRequest.element.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequest.element.endNetworkRequest.invoke()
            }
        }
    }

}
