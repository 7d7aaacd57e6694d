/*
 * Coroutine exception handler that turns a failed request's exception into failure callbacks on
 * the SendAuthRequestAction held in an ObjectRef. Unknown-host, connect and socket-timeout
 * exceptions each report code -1 to loadFailure, then code -520 to netErrorFailure when that
 * callback is set, then call endNetworkRequest. Any other exception reports only loadFailure with
 * -1 and a server-error message before ending the request. The ref's element must already be a
 * SendAuthRequestAction, because the non-null casts would otherwise throw inside the handler.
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
 * Holds the ref rather than the action, so the action is read from the ref only when an exception
 * is actually handled.
 */
internal class InitUserServiceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    public override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        if (exception is UnknownHostException) {  //网络异常
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                null,
                -1,
                "网络异常"
            )
            // netErrorFailure is optional and only the three network cases call it; its -520 code
            // sets these apart from the -1 that loadFailure gets in every branch.
            if (((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure) != null) {
                (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
            }
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
        } else if (exception is ConnectException) {  //网络连接异常
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                null,
                -1,
                "网络连接异常"
            )
            if (((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure) != null) {
                (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(
                    null, -520, "网络连接异常"
                )
            }
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
        } else if (exception is SocketTimeoutException) {   //连接超时
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                null,
                -1,
                "连接超时"
            )
            if (((sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure) != null) {
                (sendRequestAction.element as SendAuthRequestAction<Any?>?)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
            }
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
        } else {
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                null,
                -1, "服务器异常"
            )
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
        }
    }
}
