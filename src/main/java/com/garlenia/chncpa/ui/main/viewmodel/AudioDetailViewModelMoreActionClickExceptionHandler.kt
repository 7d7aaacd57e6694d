/*
 * Turns exceptions thrown in a request coroutine into callback calls on the action held in a
 * Ref.ObjectRef. The element is read only when an exception arrives, so the action can be set
 * after the handler is built. Every path logs the exception, calls loadFailure with code -1 and
 * ends with endNetworkRequest, closing the loading state even when the request function never
 * reaches its own end.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

// Reports failures of the request to the callbacks of its action
class AudioDetailViewModelMoreActionClickExceptionHandler(
    private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * element is dereferenced with !!, so the action must be assigned to the Ref before any
     * exception is handled.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception.toString())
        MyLogger.e("异常处理", "Caught" + exception.message.toString())

        // UnknownHostException, ConnectException and SocketTimeoutException also reach
        // netErrorFailure with code -520 when it is set; any other exception only reports 服务器异常 to
        // loadFailure.
        if (exception is UnknownHostException) {
            sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络异常")
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络连接异常")
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            sendRequestAction.element!!.loadFailure.invoke(null, "-1", "连接超时")
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        } else {
            sendRequestAction.element!!.loadFailure.invoke(null, "-1", "服务器异常")
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }
    }
}
