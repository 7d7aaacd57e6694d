/*
 * Coroutine exception handler that turns a failure in a request coroutine into callbacks on the
 * SendRequestActionGuoTai held in the given Ref.ObjectRef. It logs the exception, then picks a
 * message by exception type. Unknown host, connect failure and socket timeout each get their own
 * network message, and anything else is reported as a server error. Every branch calls loadFailure
 * with code "-1" and then endNetworkRequest, and the three network branches also call the optional
 * netErrorFailure between them. The element is cast without a check, so it must hold a
 * SendRequestActionGuoTai when an exception arrives.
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

@Suppress("UNCHECKED_CAST")
class MusicPackageDetailExceptionHandler(
    key: kotlinx.coroutines.CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs the exception twice under the same tag, once as its string form and once as its
        // message alone.
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught${exception.message}")
        // Checks run in order, so an exception that is a subclass of one of these types takes the
        // first branch it matches.
        if (exception is UnknownHostException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "网络异常")
            // netErrorFailure may be null. When set, it receives the Int code -520 rather than the
            // String "-1" passed to loadFailure.
            if ((sendRequestAction.element as? SendRequestActionGuoTai<Any?>)?.netErrorFailure != null) {
                (sendRequestAction.element as? SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
        } else if (exception is ConnectException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "网络连接异常")
            if ((sendRequestAction.element as? SendRequestActionGuoTai<Any?>)?.netErrorFailure != null) {
                (sendRequestAction.element as? SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
        } else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "连接超时")
            if ((sendRequestAction.element as? SendRequestActionGuoTai<Any?>)?.netErrorFailure != null) {
                (sendRequestAction.element as? SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
        } else {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
        }
    }
}
