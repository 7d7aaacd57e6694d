/*
 * Handles uncaught coroutine exceptions for an add-to-cart request by logging the throwable and
 * turning it into failure callbacks on the SendRequestActionGuoTai held in a Ref.ObjectRef. The
 * ref's element is read only when an exception arrives, so it may be assigned after the handler is
 * built. Each branch calls loadFailure with code "-1" and a message chosen by the exception type.
 * It then calls endNetworkRequest last, so the failure is reported before the request is marked
 * finished.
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
 * @Description: 添加商品到购物车协程异常处理
 */
class AddGoodsToShopCartExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Handles uncaught [exception] in the given [context]. It is [CoroutineExceptionHandler] for `context`.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs the exception's string form and then its message under the same tag, before any
        // callback runs.
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        // The three network types are unrelated IOException subclasses, so branch order does not
        // change the outcome; any other throwable lands in the server-error branch, which skips
        // netErrorFailure.
        when (exception) {
            is UnknownHostException -> {
                //主机错误
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                        null,
                        "-1",
                        "网络异常"
                )
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.let {
                    // netErrorFailure is optional and takes the integer code -520, unlike the
                    // string "-1" passed to loadFailure; it is invoked only for the three network
                    // exception types.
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
                    // Same callback sequence as the host branch, differing only in the message
                    // text.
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
                    // A timeout goes through the same three steps with its own message.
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
