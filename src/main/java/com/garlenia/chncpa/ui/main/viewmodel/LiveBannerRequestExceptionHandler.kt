/*
 * A coroutine exception handler for SendRequestAction-based requests that turns a thrown exception
 * into failure callbacks. It logs the exception first. It then reports a message chosen by the
 * exception's type through loadFailure with code -1. For unknown-host, connect and socket-timeout
 * failures it also reports through netErrorFailure with code -520, if that callback is set. Every
 * branch ends with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registering under CoroutineExceptionHandler.Key makes it the handler of the coroutine context it
 * is added to. The action is taken from the ObjectRef only when an exception is handled.
 */
private class LiveBannerRequestExceptionHandler(key: CoroutineExceptionHandler.Key, val sendRequestAction: Ref.ObjectRef<SendRequestAction<*>>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught"+exception)
        // Each of the three network types gets its own message. Any other exception, such as an
        // error while parsing a response, gets the generic server-error message. That last case
        // never calls netErrorFailure.
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络异常")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "连接超时")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                sendRequestAction.element.endNetworkRequest?.invoke()
            }
            else -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
