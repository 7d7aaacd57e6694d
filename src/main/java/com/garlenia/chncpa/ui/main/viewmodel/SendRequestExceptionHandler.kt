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

class SendRequestExceptionHandler(key: CoroutineExceptionHandler.Key, val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Handles exceptions from the request coroutine and always calls endNetworkRequest, because
     * handleCollectionRequest does not reach it after a throw.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        // Network failures pass "-1" to loadFailure and -520 to the optional netErrorFailure. Any
        // other exception calls only loadFailure.
        if (exception is UnknownHostException) {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "网络异常")
            sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络异常")
            sendRequestAction.element.endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "网络连接异常")
            sendRequestAction.element.netErrorFailure?.invoke(null, -520, "网络连接异常")
            sendRequestAction.element.endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "连接超时")
            sendRequestAction.element.netErrorFailure?.invoke(null, -520, "连接超时")
            sendRequestAction.element.endNetworkRequest.invoke()
        } else {
            sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
            sendRequestAction.element.endNetworkRequest.invoke()
        }
    }

}
