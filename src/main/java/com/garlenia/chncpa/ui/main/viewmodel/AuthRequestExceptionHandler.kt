/*
 * Converts exceptions thrown inside a coroutine that runs an auth request into calls on the
 * callbacks of a SendAuthRequestAction. It logs the throwable and then picks a message by its
 * type. It reports that message through loadFailure with code -1, and for the three network cases
 * also through netErrorFailure with code -520. It then calls endNetworkRequest, so the request's
 * end hook still runs when the request fails with an exception.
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
 * It is installed under CoroutineExceptionHandler.Key, so a coroutine context holding it uses it
 * as its exception handler. The ObjectRef is read only when an exception arrives, so the handler
 * sees whatever action the ref holds at that moment.
 */
private class AuthRequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<*>>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        // The checks run in order, giving each network exception type its own message.
        // netErrorFailure is optional and is called only when it is set. loadFailure and
        // endNetworkRequest are called in every branch.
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
                // Any other throwable ends up here. It gets the generic server-error message, and
                // netErrorFailure is not called.
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
