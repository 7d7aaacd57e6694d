/*
 * A coroutine exception handler that turns a request's thrown exception into calls on the boxed
 * SendAuthRequestAction's callbacks. It logs the exception and checks its type. Unknown-host,
 * connection and socket-timeout errors report loadFailure with code -1 and a matching message,
 * then the optional netErrorFailure with code -520. Every other exception reports loadFailure with
 * -1 and a server-error message and skips netErrorFailure. Each branch ends by calling
 * endNetworkRequest.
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
 * Extending AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets an
 * instance be added to a coroutine context as its handler.
 */
class VipZoneListViewModelDoSearchMusicPackageNoWordExceptionHandler(private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure is nullable, and the safe call skips it when unset; loadFailure
                // is always called first.
                sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络连接异常")
                sendRequestAction.element.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "连接超时")
                sendRequestAction.element.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else -> {
                // The fallback catches every other Throwable, so each exception reaching this
                // handler ends the request exactly once.
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }

}
