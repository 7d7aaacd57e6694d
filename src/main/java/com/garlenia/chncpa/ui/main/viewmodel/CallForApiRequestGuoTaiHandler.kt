/*
 * Turns an uncaught coroutine failure into callbacks on the request action held in a shared Ref.
 * It logs the exception and its message, then chooses a user-facing text by exception type. For
 * unknown host, refused connection and socket timeout, it calls loadFailure, then the optional
 * netErrorFailure, then endNetworkRequest. Any other exception gets only loadFailure and
 * endNetworkRequest.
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

class CallForApiRequestGuoTaiHandler(
    key: CoroutineExceptionHandler.Key,
    val sendRequestActionInlined: Ref.ObjectRef<SendRequestActionGuoTai<Any?>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Within every branch, endNetworkRequest is the last call, so it runs after the failure
     * callbacks.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught" + exception)
        MyLogger.e("异常处理","Caught" + exception.message)


        when (exception) {
            is UnknownHostException -> {
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "网络异常")

                // netErrorFailure is optional; when it is null, this branch goes straight to
                // endNetworkRequest.
                if (sendRequestActionInlined.element?.netErrorFailure != null) {
                    sendRequestActionInlined.element?.netErrorFailure?.let {
                        it(null, -520, "网络异常")
                    }
                }
                sendRequestActionInlined.element!!.endNetworkRequest()
            }
            is ConnectException -> {
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "网络连接异常")

                if (sendRequestActionInlined.element?.netErrorFailure != null) {
                    sendRequestActionInlined.element?.netErrorFailure?.let {
                        it(null, -520, "网络连接异常")
                    }
                }
                sendRequestActionInlined.element!!.endNetworkRequest()

            }
            is SocketTimeoutException -> {
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "连接超时")

                if (sendRequestActionInlined.element?.netErrorFailure != null) {
                    sendRequestActionInlined.element?.netErrorFailure?.let {
                        it(null, -520, "连接超时")
                    }
                }
                sendRequestActionInlined.element!!.endNetworkRequest()

            }
            else -> {
                // This is the only branch that never invokes netErrorFailure, even when it is set.
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "服务器异常")

                sendRequestActionInlined.element!!.endNetworkRequest()

            }
        }

    }
}
