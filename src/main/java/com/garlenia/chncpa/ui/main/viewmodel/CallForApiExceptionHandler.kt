/*
 * Coroutine exception handler that turns a failed request into callbacks on the
 * SendRequestActionGuoTai held in a shared Ref. Each branch logs the error, calls loadFailure with
 * code "-1" and a message picked by exception type, then calls endNetworkRequest. Unknown-host,
 * connect and timeout failures also call netErrorFailure when one is set.
 */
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

//接口异常捕获 UnknownHostException，ConnectException，SocketTimeoutException
class CallForApiExceptionHandler(private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
    /**
     * The action is read from the Ref when the failure happens, so whichever action was last
     * stored there receives the callbacks.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught" + exception)
        MyLogger.e("异常处理","Caught" + exception.message)

        when(exception){
            is UnknownHostException ->{
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络异常")
                if(sendRequestAction.element?.netErrorFailure != null ) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                // endNetworkRequest comes last in every branch, after the failure callbacks have
                // run.
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException ->{
                sendRequestAction.element.loadFailure.invoke(null, "-1", "网络连接异常")
                if(sendRequestAction.element?.netErrorFailure != null ) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException ->{
                sendRequestAction.element.loadFailure.invoke(null, "-1", "连接超时")
                if(sendRequestAction.element?.netErrorFailure != null ) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.element.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }

    }
}
