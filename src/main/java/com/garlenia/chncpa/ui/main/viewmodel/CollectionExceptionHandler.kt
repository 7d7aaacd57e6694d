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
 * Reports each coroutine failure to loadFailure with the String code "-1" and always finishes with
 * endNetworkRequest.
 */
private class CollectionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs the exception's toString, then its message, which may print as "null".
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught${exception.message}")

        // None of these three network exception types extends another, so branch order does not
        // change which one matches.
        when {
            exception is UnknownHostException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any>).loadFailure.invoke(
                    null,
                    "-1",
                    "网络异常"
                )
                // The network branches also call the optional netErrorFailure with the Int -520.
                // The else branch never calls it.
                if (null != (sendRequestAction.element as SendRequestActionGuoTai<Any>).netErrorFailure) {
                    (sendRequestAction.element as SendRequestActionGuoTai<Any>).netErrorFailure?.invoke(
                        null,
                        -520,
                        "网络异常"
                    )
                }

                (sendRequestAction.element as SendRequestActionGuoTai<Any>).endNetworkRequest.invoke()
            }
            exception is ConnectException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any>).loadFailure.invoke(
                    null,
                    "-1",
                    "网络连接异常"
                )
                if (null != (sendRequestAction.element as SendRequestActionGuoTai<Any>).netErrorFailure) {
                    (sendRequestAction.element as SendRequestActionGuoTai<Any>).netErrorFailure?.invoke(
                        null,
                        -520,
                        "网络连接异常"
                    )
                }

                (sendRequestAction.element as SendRequestActionGuoTai<Any>).endNetworkRequest.invoke()
            }
            exception is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any>).loadFailure.invoke(
                    null,
                    "-1",
                    "连接超时"
                )
                if (null != (sendRequestAction.element as SendRequestActionGuoTai<Any>).netErrorFailure) {
                    (sendRequestAction.element as SendRequestActionGuoTai<Any>).netErrorFailure?.invoke(
                        null,
                        -520,
                        "连接超时"
                    )
                }

                (sendRequestAction.element as SendRequestActionGuoTai<Any>).endNetworkRequest.invoke()
            }
            else -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any>).loadFailure.invoke(
                    null,
                    "-1",
                    "服务器异常"
                )

                (sendRequestAction.element as SendRequestActionGuoTai<Any>).endNetworkRequest.invoke()
            }
        }

    }
}
