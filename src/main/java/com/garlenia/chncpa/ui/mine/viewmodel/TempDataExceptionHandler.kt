/*
 * Acts as a coroutine exception handler that turns a failed request coroutine into calls on the
 * action's failure callbacks. Each exception is logged and then sorted into unknown host,
 * connection failure, timeout or anything else. It is reported through loadFailure with code -1
 * and a matching message, and the request is then ended.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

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
 * Holding the Ref rather than the action means the handler reads whichever action the Ref holds
 * when the exception arrives.
 */
class TempDataExceptionHandler(key: CoroutineExceptionHandler.Key,private val sendRequestAction: Ref.ObjectRef<SendRequestAction<Any?>>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //处理异常逻辑
        MyLogger.e("异常处理","Caught$exception")
        when(exception){
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure is optional; for the three network exception types it is called
                // after loadFailure, with code -520 and the same message.
                if (sendRequestAction.element?.netErrorFailure!=null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                //结束网络请求
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure!=null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                //结束网络请求
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure.invoke(null, -1, "连接超时")
                if (sendRequestAction.element?.netErrorFailure!=null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                //结束网络请求
                sendRequestAction.element.endNetworkRequest.invoke()
            }
            else ->{
                // Any other Throwable skips netErrorFailure and is reported only through
                // loadFailure, before the request is ended.
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")
              //结束网络请求
                sendRequestAction.element.endNetworkRequest.invoke()
            }
        }
    }
}
