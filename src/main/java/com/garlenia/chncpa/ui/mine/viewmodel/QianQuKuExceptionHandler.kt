/*
 * Turns an exception thrown inside a coroutine into failure callbacks on the SendAuthRequestAction
 * held in the Ref. It logs the exception, then chooses a message by type: unknown host, connection
 * failure and socket timeout count as network errors, and anything else is reported as a server
 * error. Every branch reports loadFailure with code -1 and then calls endNetworkRequest, so the
 * loading state ends even though the request never finished.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key goes straight to AbstractCoroutineContextElement, so callers pass
 * CoroutineExceptionHandler.Key for coroutines to find this handler.
 */
class QianQuKuExceptionHandler(key: CoroutineExceptionHandler.Key,private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<BaseAuthResponse<String>>?>) :

        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught$exception")
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络异常")
                // Only the three network cases also call the optional netErrorFailure, using code
                // -520 to set them apart from loadFailure's -1.
                if(sendRequestAction.element?.netErrorFailure!=null)
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"网络异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络连接异常")
                if(sendRequestAction.element?.netErrorFailure!=null)
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"网络连接异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {

                sendRequestAction.element!!.loadFailure.invoke(null, -1, "连接超时")
                if(sendRequestAction.element?.netErrorFailure!=null)
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"连接超时")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }

        }


    }
}
