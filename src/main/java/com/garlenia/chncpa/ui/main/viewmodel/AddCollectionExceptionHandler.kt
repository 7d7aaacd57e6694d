/*
 * Turns an uncaught exception from the add-to-collection coroutine into failure callbacks on the
 * request action held in the shared Ref. It is installed as the context's exception handler. It
 * logs the exception, picks a user-facing message by exception type, and calls loadFailure. For
 * the three network exception types it then calls the optional netErrorFailure. Each branch ends
 * with endNetworkRequest. The Ref's element is read only when an exception is handled, so whatever
 * action was stored in it before the failure is the one notified.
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
 * @Description: 添加收藏协程异常处理
 */
class AddCollectionExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Handles uncaught [exception] in the given [context]. It is [CoroutineExceptionHandler] for `context`.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs twice: first the exception's string form, then its message alone, which can be
        // null.
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        // Unknown host, refused connection and timeout each get their own message, while any other
        // throwable falls to the else branch with a generic server message and no netErrorFailure
        // call.
        when (exception) {
            is UnknownHostException -> {
                //主机错误
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                        null,
                        "-1",
                        "网络异常"
                )
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.let {
                    // netErrorFailure is optional and is skipped when not set; it receives the Int
                    // code -520, unlike loadFailure's String "-1".
                    it.netErrorFailure?.invoke(
                            null,
                            -520,
                            "网络异常"
                    )
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                        null,
                        "-1",
                        "网络连接异常"
                )
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.let {
                    // The callback order matches the host-error branch; only the message differs.
                    it.netErrorFailure?.invoke(
                            null,
                            -520,
                            "网络连接异常"
                    )
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                        null,
                        "-1",
                        "连接超时"
                )
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.let {
                    it.netErrorFailure?.invoke(
                            null,
                            -520,
                            "连接超时"
                    )
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
            }
            else -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                        null,
                        "-1",
                        "服务器异常"
                )
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
            }
        }
    }
}
