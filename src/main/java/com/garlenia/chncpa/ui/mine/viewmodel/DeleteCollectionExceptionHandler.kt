/*
 * Coroutine exception handler that logs the caught throwable twice, as its string form and as its
 * message, then reports the failure through the SendRequestActionGuoTai held in the shared Ref.
 * Unknown-host, connection and timeout errors call loadFailure with code "-1", then
 * netErrorFailure with -520 if that callback is set. Any other exception calls only loadFailure.
 * Every branch ends with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * sendRequestAction must be non-null by the time an exception reaches this handler, because every
 * branch dereferences it with !!.
 */
class DeleteCollectionExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction:Ref.ObjectRef<SendRequestActionGuoTai<Any?>>?) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught" + exception.message)
        when (exception) {
            is java.net.UnknownHostException -> {
                sendRequestAction!!.element.loadFailure(null, "-1", "网络异常")
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.element.endNetworkRequest()
            }

            is java.net.ConnectException -> {
                sendRequestAction!!.element.loadFailure(null, "-1", "网络连接异常")
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.element.endNetworkRequest()
            }
            is SocketTimeoutException -> {
                sendRequestAction!!.element.loadFailure(null, "-1", "连接超时")
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.element.endNetworkRequest()
            }
            else -> {
                // Any other throwable skips netErrorFailure, so only loadFailure is told about it.
                sendRequestAction!!.element.loadFailure(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest()
            }
        }
    }

}
