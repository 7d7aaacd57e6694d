/*
 * Coroutine exception handler that turns a thrown exception into failure callbacks on the
 * SendAuthRequestAction held in a shared Ref. The Ref's element is read and cast only when an
 * exception arrives, so it must be set before the coroutine fails. Unknown host, refused
 * connection and timeout go to both loadFailure and the optional netErrorFailure. Every other
 * exception reaches only loadFailure as a server error. Each branch then calls endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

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
 * Description :异常报错
 */
class PayZfbExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // loadFailure always receives -1, and netErrorFailure receives -520, so a listener can
        // tell the two callbacks apart by code.
        val codeFailure = -1
        val code_net_error = -520
        // The cast is unchecked, so a Ref holding another type fails here inside the handler
        // rather than at construction.
        val sendRequestAction = sendRequestAction.element as SendAuthRequestAction<Any?>
        //UnknownHostException是网络异常的时候
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.loadFailure.invoke(null, codeFailure, "网络异常")
                sendRequestAction.netErrorFailure?.invoke(null, code_net_error, "网络异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.loadFailure.invoke(null, codeFailure, "网络连接异常")
                sendRequestAction.netErrorFailure?.invoke(null, code_net_error, "网络连接异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.loadFailure.invoke(null, codeFailure, "连接超时")
                sendRequestAction.netErrorFailure?.invoke(null, code_net_error, "连接超时")
                sendRequestAction.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.loadFailure.invoke(null, codeFailure, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }
    }
}
