/*
 * A CoroutineExceptionHandler that turns an exception thrown during a request into callbacks on
 * the SendRequestAction held in the shared Ref. It logs the exception, then checks its type.
 * Unknown host, connect and socket-timeout failures call loadFailure with -1 and netErrorFailure,
 * when set, with -520. Other exceptions call only loadFailure. Every branch ends with
 * endNetworkRequest, which request() does not reach when the API call throws.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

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
 * The key is passed straight to the base element, so the context looks the handler up under
 * whichever key the caller supplies.
 */
class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught${exception}")

        // Only the first matching type runs. Anything that is not one of the three network
        // exceptions is reported as a server error.
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendRequestAction<*>).run {
                    loadFailure.invoke(null, -1, "网络异常")
                    // netErrorFailure is optional; skipping it when null leaves loadFailure as the
                    // only failure callback.
                    if (netErrorFailure != null) {
                        netErrorFailure?.invoke(null, -520, "网络异常")
                    }
                    endNetworkRequest.invoke()
                }
            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestAction<*>).run {
                    loadFailure.invoke(null, -1, "网络连接异常")
                    if (netErrorFailure != null) {
                        netErrorFailure?.invoke(null, -520, "网络连接异常")
                    }
                    endNetworkRequest.invoke()
                }
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestAction<*>).run {
                    loadFailure.invoke(null, -1, "连接超时")
                    if (netErrorFailure != null) {
                        netErrorFailure?.invoke(null, -520, "连接超时")
                    }
                    endNetworkRequest.invoke()
                }
            }
            else -> {
                (sendRequestAction.element as SendRequestAction<*>).run {
                    // Non-network exceptions never reach netErrorFailure.
                    loadFailure.invoke(null, -1, "服务器异常")
                    endNetworkRequest.invoke()
                }
            }
        }

    }
}
