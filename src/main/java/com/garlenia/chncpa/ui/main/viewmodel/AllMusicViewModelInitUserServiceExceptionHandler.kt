/*
 * Coroutine exception handler that turns a thrown exception into calls on the
 * SendAuthRequestAction held in the Ref. Every exception is logged and then passed to loadFailure
 * with code -1 and a message chosen by its type. endNetworkRequest runs last in every branch. Only
 * unknown host, connection and timeout errors also reach netErrorFailure, and only when that
 * callback is set.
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
 * The key parameter can only be CoroutineExceptionHandler.Key, the key coroutines use to find
 * their exception handler in a context.
 */
class AllMusicViewModelInitUserServiceExceptionHandler(key: CoroutineExceptionHandler.Key, val sendRequestAction: Ref.ObjectRef<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")

        // Any exception not matched by the three network types, including runtime errors from the
        // request code, reports the "server error" message and never calls netErrorFailure.
        when (exception) {
            is UnknownHostException ->
            {
                //网络出现异常
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null, -1, "网络异常")

                // netErrorFailure is optional; when set it receives -520, a code distinct from
                // loadFailure's -1. For example, a SocketTimeoutException gives loadFailure(null,
                // -1, "connection timed out"), then netErrorFailure(null, -520, same text), then
                // endNetworkRequest.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure!= null ){

                    (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }

            is ConnectException ->{
                //网络连接异常
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null, -1, "网络连接异常")

                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure!= null ){

                    (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()


            }
            is SocketTimeoutException ->{
                //连接超时
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null, -1, "连接超时")
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure!= null ){

                    (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()


            }

            else ->
            {
                //其他未明异常
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null, -1, "服务器异常")
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()

            }
        }

    }

}
