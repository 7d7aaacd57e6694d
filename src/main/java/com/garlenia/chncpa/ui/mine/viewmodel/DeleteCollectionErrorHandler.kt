/*
 * A coroutine exception handler whose behavior is identical to DeleteAllErrorHandler. It logs a
 * failure and reports it through the SendRequestActionGuoTai callbacks held in a shared
 * Ref.ObjectRef. Because the holder is read only when an exception arrives, its element can be
 * replaced between construction and failure.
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

internal class DeleteCollectionErrorHandler() : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * Only the one-argument constructor assigns this. A handler built with the no-argument
     * constructor throws on first access in handleException.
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
        // Each of the three network exception types sends its message to loadFailure as code "-1",
        // then to netErrorFailure as -520 only when that callback is non-null.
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
                // Any other throwable, for example an IllegalStateException, is reported only
                // through loadFailure and skips netErrorFailure. Every branch ends with
                // endNetworkRequest after the failure callbacks.
                sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
