/*
 * A coroutine exception handler that turns a throwable escaping a request into callbacks on the
 * SendRequestAction in the shared holder. Each of the three network exception types reports
 * loadFailure with its own message, calls netErrorFailure if it is set, and then ends the request.
 * Any other throwable reports a generic server-error failure and ends the request. When installed
 * on a request's coroutine, it provides the endNetworkRequest call that the request functions skip
 * when they throw.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.MyLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * @说明 运行错误处理
 */
class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<Any>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Invoked for an exception not caught inside the coroutine. Matching is by type, and anything
     * other than the three network exceptions falls to the generic branch, which never calls
     * netErrorFailure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every exception is logged before dispatch, including ones that fall to the generic
        // branch.
        MyLogger.e("异常处理", "Caught" + exception)
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "网络异常"
                )
                // netErrorFailure is optional. It receives the same message as loadFailure, but
                // -520 instead of -1 as the code.
                if ((sendRequestAction.element as SendRequestAction<Any?>?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestAction<Any?>?)?.netErrorFailure?.invoke(
                        null,
                        -520,
                        "网络异常"
                    )
                }
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "网络连接异常"
                )
                if ((sendRequestAction.element as SendRequestAction<Any?>?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestAction<Any?>?)?.netErrorFailure?.invoke(
                        null,
                        -520,
                        "网络连接异常"
                    )
                }
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "连接超时"
                )
                if ((sendRequestAction.element as SendRequestAction<Any?>?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestAction<Any?>?)?.netErrorFailure?.invoke(
                        null,
                        -520,
                        "连接超时"
                    )
                }
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest()
            }
            else -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "服务器异常"
                )
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest()
            }
        }
    }
}
