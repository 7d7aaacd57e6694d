/*
 * Turns an uncaught coroutine exception into failure callbacks on a SendRequestActionGuoTai held
 * in a Ref.ObjectRef, so the UI learns of the failure even when the request throws. After two log
 * lines, unknown-host, refused-connection and timeout exceptions call loadFailure, then the
 * optional netErrorFailure, then endNetworkRequest. Any other exception calls only loadFailure and
 * endNetworkRequest.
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

/**
 * The handler reads element when the exception arrives, not at construction, so whichever action
 * the Ref holds at that moment gets the callbacks.
 */
class CollectionAudioListViewModelDeleteAllExceptionHandler(private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught${exception}")
        MyLogger.e("异常处理", "Caught${exception.message}")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络异常")
                // netErrorFailure is nullable and is skipped when unset; it takes the Int -520,
                // while loadFailure takes the String "-1".
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络连接异常")
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "连接超时")
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
