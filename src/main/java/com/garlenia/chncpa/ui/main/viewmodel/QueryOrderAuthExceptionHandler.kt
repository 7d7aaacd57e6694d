/*
 * Coroutine exception handler that maps an uncaught throwable onto the failure callbacks of the
 * SendAuthRequestAction held in a shared Ref.ObjectRef. It dereferences the ref only when
 * handling, so a replacement action stored in the ref later still receives the report. DNS,
 * connection and timeout exceptions each pass their own message to loadFailure and, when present,
 * to netErrorFailure. Any other exception uses a generic message through loadFailure only, and all
 * paths close with endNetworkRequest.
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
 * description: 协程未捕获异常处理类
 */
class QueryOrderAuthExceptionHandler(
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null,-1,"网络异常")
                // The safe call skips this when netErrorFailure is null; this callback gets code
                // -520 and loadFailure gets -1.
                sendRequestAction.element.netErrorFailure?.invoke(null,-520,"网络异常")
                // This is needed because the exception cut the request off before its own
                // endNetworkRequest call, and without it the caller would stay in its loading
                // state.
                sendRequestAction.element.endNetworkRequest.invoke()
            }

            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null,-1,"网络连接异常")
                sendRequestAction.element.netErrorFailure?.invoke(null,-520,"网络连接异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }

            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null,-1,"连接超时")
                sendRequestAction.element.netErrorFailure?.invoke(null,-520,"连接超时")
                sendRequestAction.element.endNetworkRequest.invoke()
            }

            else -> {
                // Exceptions that match none of the network types above never reach
                // netErrorFailure.
                sendRequestAction.element.loadFailure.invoke(null,-1,"服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
