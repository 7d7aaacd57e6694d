/*
 * Acts as a coroutine exception handler that logs each uncaught exception and reports it through
 * the SendRequestAction held in the shared Ref. Unknown host, refused connection and timeout each
 * give loadFailure the code -1 and, when it is set, give netErrorFailure the code -520 with the
 * same message. Any other throwable reaches loadFailure alone as a server error. Every branch ends
 * with endNetworkRequest, the same callback that closes the normal path of the category request.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reports exceptions of the category request to the callbacks of the request action.
 */
class AllMusicViewModelCategoryExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The Ref's element must be a SendRequestAction, or each cast throws ClassCastException inside
     * the handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // The three network types are unrelated subclasses of IOException, so branch order does
        // not change which one matches; any other IOException falls to the server error branch.
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "网络异常"
                )
                // netErrorFailure is nullable and is called only when present, after loadFailure;
                // for an unknown host a listener first sees -1, then -520.
                if (((sendRequestAction.element as SendRequestAction<Any?>).netErrorFailure != null)) {
                    (sendRequestAction.element as SendRequestAction<Any?>).let {
                        it.netErrorFailure?.invoke(null, -520, "网络异常")
                    }
                }
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
            }

            is ConnectException -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "网络连接异常"
                )
                // Same pairing as the unknown host branch, with only the message changed.
                if (((sendRequestAction.element as SendRequestAction<Any?>).netErrorFailure != null)) {
                    (sendRequestAction.element as SendRequestAction<Any?>).let {
                        it.netErrorFailure?.invoke(null, -520, "网络连接异常")
                    }
                }
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
            }

            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "连接超时"
                )
                if (((sendRequestAction.element as SendRequestAction<Any?>).netErrorFailure != null)) {
                    (sendRequestAction.element as SendRequestAction<Any?>).let {
                        it.netErrorFailure?.invoke(null, -520, "连接超时")
                    }
                }
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
            }

            else -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "服务器异常"
                )
                (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
            }
        }
    }
}
