/*
 * Coroutine exception handler that turns an uncaught exception into calls on the
 * SendAuthRequestAction held in a shared Ref.ObjectRef. It reads the action through the ref when
 * the exception arrives, so whichever action the ref holds at that moment gets the callbacks.
 * Unknown-host, connection and timeout failures go to loadFailure and to the optional
 * netErrorFailure. Any other exception goes to loadFailure alone, and every branch finishes with
 * endNetworkRequest.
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
class QianQuKuAuthExceptionHandler(
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null,-1,"网络异常")
                // netErrorFailure is nullable, so this call is skipped when no network-error
                // callback is set; it receives code -520 while loadFailure receives -1.
                sendRequestAction.element.netErrorFailure?.invoke(null,-520,"网络异常")
                // Ending the request here lets the caller leave its loading state, because the
                // exception stopped the request body before it reached its own endNetworkRequest
                // call.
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
                // Any exception type not matched above reports only through loadFailure, so
                // netErrorFailure sees the three network exception types and nothing else.
                sendRequestAction.element.loadFailure.invoke(null,-1,"服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
