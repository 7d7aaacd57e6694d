/*
 * Turns exceptions that escape a coroutine into failure callbacks on a SendAuthRequestAction kept
 * in a Ref.ObjectRef box. As a CoroutineExceptionHandler context element, it takes effect once
 * placed in a launching coroutine's context, where it can receive what
 * LiveDetailPayCardCallForApiRequest lets propagate from sendRequestApi. Every case logs, reports
 * a failure and calls endNetworkRequest, closing a request the throwing code never ended.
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

/**
 * 处理协程异常
 */
private class LiveDetailPayCardExceptionHandler(
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>?>,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    /**
     * Cases are told apart by exception type. Each one passes -1 to loadFailure with a short
     * message, and the three network types also pass -520 to netErrorFailure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //打印请求错误日志
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element!!.loadFailure(
                    null,
                    -1,
                    "网络异常"
                )
                // netErrorFailure is optional and reached through safe calls, so an action without
                // it only gets loadFailure.
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }

            is ConnectException -> {
                sendRequestAction.element!!.loadFailure(
                    null,
                    -1,
                    "网络连接异常"
                )
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }

            is SocketTimeoutException -> {
                sendRequestAction.element!!.loadFailure(
                    null,
                    -1,
                    "连接超时"
                )
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }

            else -> {
                // Any other Throwable gets a generic message and never reaches netErrorFailure.
                sendRequestAction.element!!.loadFailure(
                    null,
                    -1,
                    "服务器异常"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }
        }
    }
}
