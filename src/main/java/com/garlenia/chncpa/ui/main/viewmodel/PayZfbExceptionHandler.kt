/*
 * Generic counterpart of the pay-order handler that works for an action of any result type T. It
 * is installed in a coroutine context under the CoroutineExceptionHandler key. It logs the
 * throwable and picks a message by exception type. It reports code -1 through loadFailure, also
 * notifies netErrorFailure with -520 for network failures, and closes every case with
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
 * T only has to match the action's type parameter, because every callback here passes null as
 * data.
 */
class PayZfbExceptionHandler<T>(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络异常")
                // The null check only guards the optional callback, and the else branch skips this
                // second notification entirely.
                if (sendRequestAction?.element?.netErrorFailure != null) {
                    sendRequestAction?.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                }

                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction?.element?.netErrorFailure != null) {
                    sendRequestAction?.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "连接超时")
                if (sendRequestAction?.element?.netErrorFailure != null) {
                    sendRequestAction?.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                }

                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else -> {
                // Every exception not matched above, of whatever type, is reported as a server
                // failure.
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
