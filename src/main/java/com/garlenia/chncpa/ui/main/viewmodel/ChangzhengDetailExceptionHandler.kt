/*
 * Turns an exception that escapes a coroutine into failure callbacks on a SendRequestAction. As a
 * context element keyed by CoroutineExceptionHandler, it acts once added to a coroutine's context,
 * and handleException maps the exception type to a message.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 *异常处理
 */
class ChangzhengDetailExceptionHandler(private val sendRequestAction: SendRequestAction<Any?>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Every branch ends with endNetworkRequest, so the request is closed whatever was thrown. The
     * three network exception types also invoke the optional netErrorFailure with code -520. Any
     * other throwable gets only loadFailure with code -1.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception", )
        if(exception is UnknownHostException){
            sendRequestAction.loadFailure(null, -1, "网络异常")
            sendRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
            sendRequestAction.endNetworkRequest()
        }else if(exception is ConnectException){
            sendRequestAction.loadFailure(null, -1, "网络连接异常")
            sendRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
            sendRequestAction.endNetworkRequest()
        }else if(exception is SocketTimeoutException) {
            sendRequestAction.loadFailure(null, -1, "连接超时")
            sendRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
            sendRequestAction.endNetworkRequest()
        }else{
            sendRequestAction.loadFailure(null, -1, "服务器异常")
            sendRequestAction.endNetworkRequest()
        }
    }

}
