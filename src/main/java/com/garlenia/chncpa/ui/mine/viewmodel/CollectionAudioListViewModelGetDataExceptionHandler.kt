/*
 * Coroutine exception handler that turns a thrown request error into failure callbacks on the
 * shared SendRequestActionGuoTai reference. It logs the exception, then picks a message by
 * exception type. Unknown host, refused connection and socket timeout also fire the optional
 * netErrorFailure callback with code -520. Any other throwable is reported as a server error
 * without netErrorFailure. Every branch calls loadFailure with code "-1" and then
 * endNetworkRequest, which closes the request the normal path would have ended.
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
 * The key given to the element must be CoroutineExceptionHandler.Key for the coroutine machinery
 * to find this handler in the context.
 */
class CollectionAudioListViewModelGetDataExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        when (exception) {
            is UnknownHostException -> {//网络异常
                sendRequestAction.element!!.loadFailure(null, "-1", "网络异常")
                // netErrorFailure is optional: with ?. the call is skipped when it is null, while
                // loadFailure and endNetworkRequest are asserted non-null.
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }
            is ConnectException -> {//ip或端口异常
                sendRequestAction.element!!.loadFailure(null, "-1", "网络连接异常")
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }
            is SocketTimeoutException -> {//连接超时
                sendRequestAction.element!!.loadFailure(null, "-1", "连接超时")
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
                sendRequestAction.element!!.endNetworkRequest()
            }
            else -> {//服务器异常
                // This branch catches everything not matched above, including parsing or other
                // non-network errors.
                sendRequestAction.element!!.loadFailure(null, "-1", "服务器异常")
                sendRequestAction.element!!.endNetworkRequest()
            }
        }
    }
}
