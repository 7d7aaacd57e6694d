/*
 * Coroutine exception handler that turns an uncaught exception into failure callbacks on the
 * SendRequestActionGuoTai held in the Ref. It logs the exception and its message, then checks its
 * type. An unknown host, a failed connection or a socket timeout each calls loadFailure with code
 * "-1" and a matching message. It also calls netErrorFailure with -520 when that callback is set.
 * Any other exception calls only loadFailure, with the server-error message "服务器异常". Each branch
 * then calls endNetworkRequest. The Ref's element is read when the exception is handled, not when
 * the handler is built.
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

/**
 * describe:供太收藏异常处理器   协程异常处理器
 */
class HandleCollectionExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught${exception.message}")
        when(exception){
            is UnknownHostException -> {
                //网络异常
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络异常")
                // netErrorFailure is optional, and its code is the Int -520, while loadFailure
                // gets the String "-1".
                sendRequestAction.element?.netErrorFailure?.let {
                    sendRequestAction.element?.netErrorFailure!!.invoke(null, -520, "网络异常")
                }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                //网络连接异常
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络连接异常")
                sendRequestAction.element?.netErrorFailure?.let {
                    sendRequestAction.element?.netErrorFailure!!.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                //连接超时
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "连接超时")
                sendRequestAction.element?.netErrorFailure?.let {
                    sendRequestAction.element?.netErrorFailure!!.invoke(null, -520, "连接超时")
                }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            else -> {
                // Errors that are not network errors never reach netErrorFailure.
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
        }
    }
}
