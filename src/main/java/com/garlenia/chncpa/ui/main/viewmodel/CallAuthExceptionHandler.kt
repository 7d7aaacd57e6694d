/*
 * Turns an exception that escapes a coroutine into failure callbacks on the SendAuthRequestAction
 * held in the Ref, then ends the request. Unknown-host, connect and timeout errors each call
 * loadFailure with -1 and, if set, netErrorFailure with -520, sharing one message between them;
 * any other exception reaches only loadFailure.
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

class CallAuthExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        (sendRequestAction.element as SendAuthRequestAction<Any?>).apply {
            when (exception) {
                is UnknownHostException -> {
                    loadFailure.invoke(null, -1, "网络异常")
                    netErrorFailure?.invoke(null, -520, "网络异常")
                    // endNetworkRequest runs after the failure callbacks in every branch.
                    this.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    loadFailure.invoke(null, -1, "网络连接异常")
                    netErrorFailure?.invoke(null, -520, "网络连接异常")
                    this.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    loadFailure.invoke(null, -1, "连接超时")
                    netErrorFailure?.invoke(null, -520, "连接超时")
                    this.endNetworkRequest.invoke()
                }
                else -> {
                    // Non-network exceptions never call netErrorFailure.
                    loadFailure.invoke(null, -1, "服务器异常")
                    this.endNetworkRequest.invoke()
                }
            }
        }

    }

}
