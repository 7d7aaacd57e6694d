/*
 * Turns coroutine failures into callbacks on a SendRequestActionGuoTai held in a Ref.ObjectRef.
 * The handler reads the ref's element only when an exception arrives, so an action stored after
 * construction is still used. Each branch logs the exception, reports it through loadFailure with
 * code "-1", and finishes with endNetworkRequest.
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

/**
 * Pass CoroutineExceptionHandler.Key as key so that coroutine machinery finds this element as the
 * context's exception handler.
 */
class SendRequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val sendRequestAction:Ref.ObjectRef<SendRequestActionGuoTai<Any>>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught${exception}")
        MyLogger.e("异常处理", "Caught${exception.message}")
        if(exception is UnknownHostException){
            // Each network branch calls loadFailure first, then the optional netErrorFailure with
            // -520, then endNetworkRequest, in that order.
            sendRequestAction.element.loadFailure.invoke(null,"-1","网络异常")

            // netErrorFailure is optional and is skipped when unset; loadFailure and
            // endNetworkRequest are called unconditionally.
            if(sendRequestAction.element?.netErrorFailure!=null)
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"网络异常")

            sendRequestAction.element.endNetworkRequest.invoke()
        }else if(exception is ConnectException){
            sendRequestAction.element.loadFailure.invoke(null,"-1","网络连接异常")

            if(sendRequestAction.element?.netErrorFailure!=null)
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"网络连接异常")

            sendRequestAction.element.endNetworkRequest.invoke()
        }else if(exception is SocketTimeoutException){
            sendRequestAction.element.loadFailure.invoke(null,"-1","连接超时")
            if(sendRequestAction.element?.netErrorFailure!=null)
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"连接超时")

            sendRequestAction.element.endNetworkRequest.invoke()
        }else{
            sendRequestAction.element.loadFailure.invoke(null,"-1","服务器异常")
            sendRequestAction.element.endNetworkRequest.invoke()
        }
    }
}
