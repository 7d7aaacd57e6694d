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
 * Coroutine exception handler that turns a failed request into callbacks on the SendRequestAction
 * held in the Ref. Its element must be a SendRequestAction, or the non-null casts throw.
 */
class GetDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Every branch ends with endNetworkRequest, so a thrown request still leaves the loading
     * state.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendRequestAction).loadFailure(null, -1, "网络异常")
                // netErrorFailure is optional and gets -520, while loadFailure gets -1. The else
                // branch never calls it, so only these three network exception types reach it.
                if ((sendRequestAction.element as SendRequestAction?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestAction?)?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                (sendRequestAction.element as SendRequestAction).endNetworkRequest()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestAction).loadFailure(null, -1, "网络连接异常")
                if ((sendRequestAction.element as SendRequestAction?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestAction?)?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                (sendRequestAction.element as SendRequestAction).endNetworkRequest()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestAction).loadFailure(null, -1, "连接超时")
                if ((sendRequestAction.element as SendRequestAction?)?.netErrorFailure != null) {
                    (sendRequestAction.element as SendRequestAction?)?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                (sendRequestAction.element as SendRequestAction).endNetworkRequest()
            }
            else -> {
                (sendRequestAction.element as SendRequestAction).loadFailure(null, -1, "服务器异常")
                (sendRequestAction.element as SendRequestAction).endNetworkRequest()
            }
        }
    }
}
