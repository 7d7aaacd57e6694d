/*
 * Turns an exception from a request coroutine into callbacks on the request action shared through
 * a Ref.ObjectRef. Unknown-host, connect and timeout failures report code "-1" to loadFailure and,
 * if it is set, -520 to netErrorFailure, each with its own message. Any other Throwable reports
 * only to loadFailure. Every branch finishes with endNetworkRequest, so the request lifecycle
 * closes even on failure.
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

class CallForApiRequestExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<*>>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)

        MyLogger.e("异常处理", "Caught" + exception.message)
        // The type checks run in order, and these three exception classes are unrelated, so at
        // most one branch matches.
        if (exception is UnknownHostException) {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "网络异常")
            // netErrorFailure is optional, so it is called only when assigned, while loadFailure
            // and endNetworkRequest are called in every case.
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            sendRequestAction.element.endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "网络连接异常")
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            sendRequestAction.element.endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "连接超时")
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            sendRequestAction.element.endNetworkRequest.invoke()
        } else {
            // Every other Throwable lands here as a generic server error and never reaches
            // netErrorFailure.
            sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
            sendRequestAction.element.endNetworkRequest.invoke()
        }
    }
}
