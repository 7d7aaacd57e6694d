/*
 * Coroutine exception handler that routes a failed request's exception to the callbacks of the
 * SendRequestActionGuoTai held in a Ref.ObjectRef. Each exception is logged twice.
 * UnknownHostException, ConnectException and SocketTimeoutException each report loadFailure with
 * code "-1", then call netErrorFailure with -520 when it is set, then call endNetworkRequest. Any
 * other exception reports only loadFailure and endNetworkRequest.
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
 * The ref is read only when an exception arrives, so its element must hold a
 * SendRequestActionGuoTai by then, or the cast inside the handler fails; key is passed to the base
 * class so the coroutine context finds this element under it.
 */
class CancelCollectionExceptionHandler(key: CoroutineExceptionHandler.Key,private val sendRequestAction: Ref.ObjectRef<*>)  : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught${exception.message}")

        // Each branch keeps the same order: failure reports first and endNetworkRequest last, so
        // end-of-request handling always runs after the failure has been reported.
        if (exception is UnknownHostException) {

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null,
                "-1",
                "网络异常"

            )
            // netErrorFailure is nullable and takes an Int code, -520, whereas loadFailure takes
            // the String "-1"; the null check makes this second report optional.
            if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure != null) {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"

                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null,
                "-1",
                "网络连接异常"

            )

            if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure != null) {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"

                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null,
                "-1",
                "连接超时"

            )
            // Any exception other than these three falls to the last branch, which reports a
            // server-error message and never calls netErrorFailure.
            if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure != null) {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"

                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        } else {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                null,
                "-1",
                "服务器异常"

            )
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }
    }

}
