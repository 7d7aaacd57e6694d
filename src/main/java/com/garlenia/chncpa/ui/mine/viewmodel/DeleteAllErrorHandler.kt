/*
 * Turns an uncaught coroutine exception into callbacks on a shared SendRequestActionGuoTai. It
 * logs the exception, then reports a message through loadFailure. For three network exception
 * types it also reports through netErrorFailure when that callback is set. Finally it calls
 * endNetworkRequest. The action is read through a Ref.ObjectRef at the moment of failure, so
 * whatever the holder contains then receives the callbacks.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

internal class DeleteAllErrorHandler() : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * This is a shared holder that must be set through the one-argument constructor before the
     * handler runs. The no-argument constructor leaves it uninitialized, and any access would then
     * throw.
     */
    protected lateinit var sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>

    constructor(
        sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>
    ) : this() {
        this.sendRequestAction = sendRequestAction
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught" + exception.message)
        // UnknownHostException, ConnectException and SocketTimeoutException each pass their own
        // message to loadFailure with code "-1" and to netErrorFailure with -520. Any other
        // throwable reaches only loadFailure. endNetworkRequest is called last in every branch,
        // after the failure callbacks.
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络异常")
                if (sendRequestAction.element?.netErrorFailure != null) sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure != null) sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "连接超时")
                if (sendRequestAction.element?.netErrorFailure != null) sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
