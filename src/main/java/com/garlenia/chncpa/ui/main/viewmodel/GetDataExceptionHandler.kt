/*
 * Acts as a coroutine exception handler that turns an uncaught exception into the failure
 * callbacks of a SendRequestAction. The action is read through a Ref.ObjectRef only when an
 * exception arrives, so the holder can be filled after the handler is built. Every branch logs the
 * exception first and ends with endNetworkRequest.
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

class GetDataExceptionHandler constructor(sendRequestAction: Ref.ObjectRef<SendRequestAction<Any?>>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * element is dereferenced with !!, so it must be set before any exception reaches this
     * handler.
     */
    private var sendRequestAction = sendRequestAction

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        when (exception) {
            is UnknownHostException -> { //无网络异常
                // Network-type failures report code -1 to loadFailure and, when netErrorFailure is
                // set, -520 to it as well with the same message, in that order.
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络异常")
                sendRequestAction.element?.netErrorFailure?.let { sendRequestAction.element?.netErrorFailure!!.invoke(null, -520, "网络异常") }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }

            is ConnectException -> { //网络连接异常
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络连接异常")
                sendRequestAction.element?.netErrorFailure?.let { sendRequestAction.element?.netErrorFailure!!.invoke(null, -520, "网络连接异常") }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }

            is SocketTimeoutException -> { //连接超时
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "连接超时")
                sendRequestAction.element?.netErrorFailure?.let { sendRequestAction.element?.netErrorFailure!!.invoke(null, -520, "连接超时") }
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }

            else -> {//服务器异常
                // Any other Throwable is reported only through loadFailure; netErrorFailure is not
                // called.
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
        }
    }

}
