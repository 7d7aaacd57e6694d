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
 * 异常处理
 */
private class AddCollectionExceptionHandler(private var sendRequestAction: Ref.ObjectRef<Any?>, key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Runs for an exception left uncaught in a coroutine whose context holds this handler. The
     * holder's element must be a SendRequestActionGuoTai. Every branch calls loadFailure with code
     * "-1" first and endNetworkRequest last, so the loading state ends after the failure is
     * reported.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught" + exception.message)
        // Only these three network exceptions also reach netErrorFailure, with the Int code -520.
        // Any other exception is reported as a server error without it.
        if (exception is UnknownHostException) {
            (sendRequestAction!!.element as SendRequestActionGuoTai).loadFailure.invoke(null, "-1", "网络异常")
            // netErrorFailure is optional, so it is invoked only when set.
            if ((sendRequestAction!!.element as SendRequestActionGuoTai?)?.netErrorFailure != null) {
                sendRequestAction!!.element?.let { (it as SendRequestActionGuoTai).netErrorFailure?.invoke(null, -520, "网络异常") }
            }

            (sendRequestAction!!.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            (sendRequestAction!!.element as SendRequestActionGuoTai).loadFailure.invoke(null, "-1", "网络连接异常")
            if ((sendRequestAction!!.element as SendRequestActionGuoTai?)?.netErrorFailure != null) {
                sendRequestAction!!.element?.let { (it as SendRequestActionGuoTai).netErrorFailure?.invoke(null, -520, "网络连接异常") }
            }

            (sendRequestAction!!.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            (sendRequestAction!!.element as SendRequestActionGuoTai).loadFailure.invoke(null, "-1", "连接超时")
            if ((sendRequestAction!!.element as SendRequestActionGuoTai?)?.netErrorFailure != null) {
                sendRequestAction!!.element?.let { (it as SendRequestActionGuoTai).netErrorFailure?.invoke(null, -520, "连接超时") }
            }

            (sendRequestAction!!.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else {
            (sendRequestAction!!.element as SendRequestActionGuoTai).loadFailure.invoke(null, "-1", "服务器异常")

            (sendRequestAction!!.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        }
    }
}
