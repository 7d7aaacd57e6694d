/*
 * Maps exceptions thrown inside a music-package request coroutine to callbacks on the
 * SendAuthRequestAction kept in the shared reference. The element is read lazily at failure time,
 * so it must be assigned before the coroutine runs. Every branch logs the exception, passes code
 * -1 and a message to loadFailure, and finishes with endNetworkRequest.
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

class SearchMusicPackageExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        val request = sendRequestAction.element as SendAuthRequestAction<*>
        when (exception) {
            is UnknownHostException -> {
                // 断网
                request!!.loadFailure!!.invoke(null, -1, "网络异常")
                // Only connectivity failures (unknown host, refused connection, timeout) also
                // notify the optional netErrorFailure callback, with code -520.
                request.netErrorFailure?.invoke(null, -520, "网络异常")
                request.endNetworkRequest!!.invoke()
            }
            is ConnectException -> {
                // 连接异常
                request!!.loadFailure!!.invoke(null, -1, "网络连接异常")
                request.netErrorFailure?.invoke(null, -520, "网络连接异常")
                request.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                // 请求超时
                request.loadFailure.invoke(null, -1, "连接超时")
                request.netErrorFailure?.invoke(null, -520, "连接超时")
                request.endNetworkRequest.invoke()
            }
            else -> {
                // 请求异常
                request.loadFailure.invoke(null, -1, "服务器异常")
                // Any other exception type skips netErrorFailure and only reports loadFailure with
                // message 服务器异常 before the request ends.
                request.endNetworkRequest.invoke()
            }
        }
    }
}
