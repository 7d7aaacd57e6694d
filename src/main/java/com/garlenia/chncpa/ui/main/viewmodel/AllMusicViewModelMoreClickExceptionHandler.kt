/*
 * Coroutine exception handler that reports a thrown exception through the SendRequestActionGuoTai
 * held in the Ref. It logs the exception and then its message alone. It then calls loadFailure
 * with the String code "-1" and a message chosen by the exception type. endNetworkRequest runs
 * last in every branch. Unknown host, connection and timeout errors also go to netErrorFailure
 * with the Int code -520 when that callback is set.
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
 * The key parameter can only be CoroutineExceptionHandler.Key, under which a coroutine context
 * stores its exception handler.
 */
class AllMusicViewModelMoreClickExceptionHandler(key: CoroutineExceptionHandler.Key, val sendRequestAction: Ref.ObjectRef<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // The message can be null, in which case this line logs "Caughtnull".
        MyLogger.e("异常处理", "Caught${exception.message}")

        // Anything that is not one of the three network exceptions takes the else branch: "server
        // error" with "-1", and netErrorFailure is skipped.
        when (exception) {
            is UnknownHostException ->
            {
                //网络出现异常
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null, "-1", "网络异常")

                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure!= null ){

                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
            }

            is ConnectException -> {
                //网络连接异常
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null, "-1", "网络连接异常")

                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure!= null ){

                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()

            }
            is SocketTimeoutException -> {
                //连接超时
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null, "-1", "连接超时")

                // For example, a timeout produces loadFailure(null, "-1", "connection timed out"),
                // then netErrorFailure(null, -520, same text) if present, then endNetworkRequest.
                if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure!= null ){

                    (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()

            }

            else ->
            {
                //其他未明异常
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null, "-1", "服务器异常")
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()

            }
        }

    }

}
