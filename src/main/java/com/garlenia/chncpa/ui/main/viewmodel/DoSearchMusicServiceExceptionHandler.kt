/*
 * Turns an exception that escapes a coroutine into the failure callbacks of the shared request
 * action. An unknown host, a refused connection and a socket timeout each call loadFailure with
 * code -1, then the optional netErrorFailure with -520, then endNetworkRequest. Any other
 * throwable gets only loadFailure with -1 and endNetworkRequest.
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
 * Passing CoroutineExceptionHandler.Key to the base element is what lets a coroutine context find
 * this handler. The Ref is read only when an exception arrives, so the action it holds at that
 * moment is the one notified.
 */
class DoSearchMusicServiceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        if (exception is UnknownHostException) {
            sendRequestAction.element.loadFailure(null, -1, "网络异常")

            if (sendRequestAction.element.netErrorFailure != null) {
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            sendRequestAction.element.endNetworkRequest.invoke()


        } else if (exception is ConnectException) {
            sendRequestAction.element.loadFailure(null, -1, "网络连接异常")
            if (sendRequestAction.element.netErrorFailure != null) {
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            sendRequestAction.element.endNetworkRequest.invoke()


        } else if (exception is SocketTimeoutException) {
            // For example, a SocketTimeoutException gives loadFailure(null, -1, "连接超时"), then
            // netErrorFailure(null, -520, "连接超时") if that callback is set, then endNetworkRequest.
            sendRequestAction.element.loadFailure(null, -1, "连接超时")
            if (sendRequestAction.element.netErrorFailure != null) {
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            sendRequestAction.element.endNetworkRequest.invoke()


        } else {
            // netErrorFailure is skipped here, so it hears only about the three network exception
            // types above.
            sendRequestAction.element.loadFailure(null, -1, "服务器异常")
            sendRequestAction.element.endNetworkRequest.invoke()

        }
    }
}
