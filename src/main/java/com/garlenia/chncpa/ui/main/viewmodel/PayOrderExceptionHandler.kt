/*
 * Turns an exception that escapes a pay-order coroutine into calls on the SendAuthRequestAction
 * held in the Ref. It is installed as a coroutine context element under the
 * CoroutineExceptionHandler key. handleException logs the throwable, then gives each of the three
 * network exception types its own message and any other type a server error message. Every branch
 * reports code -1 through loadFailure and ends with endNetworkRequest, so a request that throws
 * still gets its end callback.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.PayOrderData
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
 * The Ref's element is read only when a failure arrives, so whichever action it holds at that
 * moment receives the callbacks.
 */
class PayOrderExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<PayOrderData>>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * loadFailure always gets null data and code -1 here, so only the message text separates a
     * network failure from a server failure on that callback.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure is optional; when it is set it also gets code -520, which only
                // the three network branches send.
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
                // Any throwable outside the three network types lands here, and netErrorFailure is
                // not called for it.
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
