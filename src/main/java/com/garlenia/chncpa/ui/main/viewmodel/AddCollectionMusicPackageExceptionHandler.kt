/*
 * Maps a throwable from a request coroutine onto the SendRequestActionGuoTai stored in a shared
 * Ref.ObjectRef. After logging the exception and its message, the handler sends unknown-host,
 * connect and timeout exceptions to loadFailure with code "-1" and a matching network message.
 * When netErrorFailure is present it is then also invoked with -520. All other throwables are
 * reported as a server error, without netErrorFailure. endNetworkRequest runs last in every
 * branch, which closes a request whose suspend function threw before reaching its own closing
 * call.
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
 * Registered under the key passed in, which should be CoroutineExceptionHandler.Key for the
 * coroutine context to use it. Every branch casts element to SendRequestActionGuoTai, so the Ref
 * must be filled before the coroutine can fail.
 */
class AddCollectionMusicPackageExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<Any?>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught${exception}")
        MyLogger.e("异常处理", "Caught${exception.message}")
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "网络异常")
                // loadFailure always runs first. The extra netErrorFailure call fires only if the
                // caller set it, letting network errors be told apart from server errors.
                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)
                        ?.netErrorFailure != null
                    && (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure?.invoke(null, -520, "网络异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "网络连接异常")
                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)
                        ?.netErrorFailure != null
                    && (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null){
                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(null, "-1", "连接超时")
                // A timeout is reported like the other network errors: code "-1" to loadFailure,
                // then -520 to netErrorFailure if present.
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
