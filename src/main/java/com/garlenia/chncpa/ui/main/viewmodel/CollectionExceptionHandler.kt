/*
 * Coroutine exception handler that turns a failed request into callbacks on the action held in a
 * Ref.ObjectRef. Every exception calls loadFailure with null, code "-1" and a message chosen by
 * exception type, then calls endNetworkRequest. Unknown host, connect and socket timeout errors
 * also call netErrorFailure when it is set. Any other exception reports only a server error
 * message.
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
 * The casts read the ref's element as SendRequestActionGuoTai<Any?> when an exception arrives, so
 * the element may be assigned after this handler is built. If the element is null or of another
 * type, the non-null casts throw.
 */
@Suppress("UNCHECKED_CAST")
class CollectionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val sendRequestAction : Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        // 如果是直接使用域名访问网络的，这里返回UnknownHostException
        if (exception is UnknownHostException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null, "-1", "网络异常")
            // netErrorFailure is optional; when set, it receives the numeric code -520 with the
            // same message. The final else branch never calls it.
            if((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure!= null){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(
                    null, -520,"网络异常")
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }//如果是服务器IP地址不对，或者未连接网络
        else if (exception is ConnectException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null, "-1", "网络连接异常")
            if((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure!= null){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(
                    null, -520,"网络连接异常")
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }
        // 连接超时
        else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null, "-1", "连接超时")
            if((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure!= null){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(
                    null,-520,"连接超时")
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        } else {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null, "-1", "服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }
    }
}
