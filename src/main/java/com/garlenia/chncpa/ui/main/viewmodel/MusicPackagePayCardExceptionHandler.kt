/*
 * Turns an uncaught coroutine exception into failure callbacks on the SendAuthRequestAction held
 * in a shared Ref. Each network exception type maps to its own message. loadFailure gets code -1,
 * then netErrorFailure, if set, gets code -520 with the same message, and endNetworkRequest closes
 * the request. Any other exception reports 服务器异常 through loadFailure and endNetworkRequest only,
 * skipping netErrorFailure.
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
 * The Ref is shared with the request function, so element must already hold a
 * SendAuthRequestAction when an exception arrives; every branch casts it to that type.
 */
internal class MusicPackagePayCardExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<Any?>
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception is logged first; only then does one branch run, so each failure produces
     * exactly one loadFailure call.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 处理异常，显示错误信息或记录日志
        MyLogger.e("异常处理", "Caught$exception")
        // Branches are checked in order by runtime type. For example, a SocketTimeoutException
        // skips the first two checks and reports 连接超时 with -1 and then -520.
        when (exception) {
            is UnknownHostException -> {
                //显示网络异常!
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1,
                    "网络异常"
                )
                // netErrorFailure is optional, so it is null-checked. When present it fires after
                // loadFailure, carrying -520 instead of -1.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure != null) {
                    sendRequestAction.element?.let {
                        (it as SendAuthRequestAction<Any?>).netErrorFailure?.invoke(
                            null,
                            -520,
                            "网络异常"
                        )
                    }
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()

            }

            is ConnectException -> {
                //显示连接错误!
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1,
                    "网络连接异常"
                )
                // Same optional second callback as the unknown-host branch, with the connection
                // message.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure != null) {
                    sendRequestAction.element?.let {
                        (it as SendAuthRequestAction<Any?>).netErrorFailure?.invoke(
                            null,
                            -520,
                            "网络连接异常"
                        )
                    }
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }

            is SocketTimeoutException -> {
                //显示超时！
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1,
                    "连接超时"
                )
                // Same optional second callback, with the timeout message.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure != null) {
                    sendRequestAction.element?.let {
                        (it as SendAuthRequestAction<Any?>).netErrorFailure?.invoke(
                            null,
                            -520,
                            "连接超时"
                        )
                    }
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }

            else -> {
                //其它
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1,
                    "服务器异常"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }
        }
    }
}
