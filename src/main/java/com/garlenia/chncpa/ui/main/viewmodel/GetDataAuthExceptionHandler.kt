/*
 * Coroutine exception handler that turns a failed request's throwable into failure callbacks on
 * the SendAuthRequestAction held in a Ref.ObjectRef. The ref is read each time it is used, so the
 * action stored there when the exception arrives is the one that gets the callbacks. Unknown host,
 * connect and timeout errors call loadFailure with code -1, then the optional netErrorFailure with
 * -520, each with its own message. Any other throwable is reported as a server error through
 * loadFailure only. Every branch ends with endNetworkRequest, so the request is closed once
 * failure is reported.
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
 * The context key comes from the caller, while coroutines look up exception handlers by
 * CoroutineExceptionHandler.Key, so that is the key this element needs in order to be found.
 */
class GetDataAuthExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        MyLogger.e("异常处理", "Caught$throwable")
        when (throwable) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "网络异常"
                )
                // netErrorFailure is optional and is called only when set. Its -520 code marks a
                // network-level failure apart from the -1 passed to loadFailure.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(
                        null,
                        -520,
                        "网络异常"
                    )
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "网络连接异常"
                )
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(
                        null,
                        -520,
                        "网络连接异常"
                    )
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "连接超时"
                )
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(
                        null,
                        -520,
                        "连接超时"
                    )
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
            else -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "服务器异常"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
        }

    }
}
