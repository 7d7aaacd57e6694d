/*
 * Turns an exception thrown inside a request coroutine into failure callbacks on the request
 * action held in a shared Ref.ObjectRef. The exception is logged twice, then sorted by type. An
 * unknown host, a refused connection or a socket timeout each report loadFailure with code "-1"
 * and a network message, and also call netErrorFailure with -520 when that callback is set. Any
 * other throwable reports a server error and skips netErrorFailure. Every branch ends with
 * endNetworkRequest, so a request that threw out of addCollectionMusicRequest, before that
 * function's own final endNetworkRequest, is still closed here.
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
 * The key given to AbstractCoroutineContextElement is meant to be CoroutineExceptionHandler.Key,
 * which is how a coroutine context finds this handler. Each branch casts element, so the Ref must
 * already hold a SendRequestActionGuoTai when an exception arrives.
 */
class AddCollectionMusicExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<Any?>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The first log prints the exception's toString and the second only its message, which can
        // be null for exceptions created without one.
        MyLogger.e("异常处理", "Caught${exception}")
        MyLogger.e("异常处理", "Caught${exception.message}")
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "网络异常")
                // netErrorFailure is optional, so the network-specific callback fires only for
                // callers that set it; loadFailure above has already run either way.
                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)
                        ?.netErrorFailure != null
                    && (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure?.invoke(null, -520, "网络异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "网络连接异常")
                // Same pattern as the unknown-host branch: the generic failure comes first, then
                // the optional network callback with -520.
                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)
                        ?.netErrorFailure != null
                    && (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null){
                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "连接超时")
                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)
                        ?.netErrorFailure != null
                    && (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null){
                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure?.invoke(null, -520, "连接超时")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            }
            else -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "服务器异常")
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            }
        }
    }
}
