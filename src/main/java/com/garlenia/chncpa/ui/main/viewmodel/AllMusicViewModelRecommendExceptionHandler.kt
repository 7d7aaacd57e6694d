/*
 * Acts as a coroutine exception handler that logs each uncaught exception and reports it through
 * the SendAuthRequestAction held in the shared Ref. The handling matches the category handler
 * except for that action type. Unknown host, refused connection and timeout give loadFailure the
 * code -1 and, when it is set, give netErrorFailure the code -520 with the same message. Any other
 * throwable reaches loadFailure alone as a server error. Every branch finishes with
 * endNetworkRequest.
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
 * Reports exceptions of the recommend request to the callbacks of the auth request action.
 */
class AllMusicViewModelRecommendExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The Ref's element must be a SendAuthRequestAction; a SendRequestAction or any other type
     * makes each cast throw ClassCastException here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // The three network exception types are unrelated subclasses of IOException, so order does
        // not decide the match; other IOExceptions are reported as server errors.
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "网络异常"
                )
                // netErrorFailure is optional and runs after loadFailure, so a listener on both
                // receives -1 and then -520 for the same failure.
                if (((sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure != null)) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>).let {
                        it.netErrorFailure?.invoke(null, -520, "网络异常")
                    }
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }

            is ConnectException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "网络连接异常"
                )
                // Same pairing as the unknown host branch, with only the message changed.
                if (((sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure != null)) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>).let {
                        it.netErrorFailure?.invoke(null, -520, "网络连接异常")
                    }
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }

            is SocketTimeoutException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "连接超时"
                )
                if (((sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure != null)) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>).let {
                        it.netErrorFailure?.invoke(null, -520, "连接超时")
                    }
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }

            else -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "服务器异常"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
            }
        }
    }
}
