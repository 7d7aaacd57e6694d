/*
 * Handles uncaught coroutine exceptions from an order-creation request, reporting them to a
 * request action held in a mutable reference. Each exception is logged and sorted into three
 * network cases and a catch-all. It is then reported through loadFailure, netErrorFailure for
 * network cases only, and endNetworkRequest, in that order. The reference is read when the
 * exception arrives, not when the handler is built.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 创建订单异常处理器
 */
internal class CreateOrderExceptionHandler<T>(
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>?>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Precondition: element must be set before an exception is handled, since the double-bang
     * reads throw on null; the netErrorFailure checks use safe calls instead.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // Any Throwable outside the three network types, such as an error thrown by a callback,
        // gets only loadFailure with the catch-all message.
        when (exception) {
            is UnknownHostException, -> {//域名异常
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络异常")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is ConnectException -> {//网络连接异常
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {//连接超时
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "连接超时")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
        }
    }
}
