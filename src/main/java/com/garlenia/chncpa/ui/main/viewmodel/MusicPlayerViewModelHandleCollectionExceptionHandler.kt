/*
 * Coroutine exception handler for a request held in a shared reference. It logs the throwable,
 * reports a failure through the request's callbacks, and then ends the request. Unknown host,
 * refused connection and timeout each get their own message and also notify the optional
 * network-error callback. Any other throwable is reported as a server error.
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
 * The reference is read again on each call, so whichever request it holds when the exception
 * arrives gets the callbacks. It must be non-null by then, because element is dereferenced with
 * !!.
 */
class MusicPlayerViewModelHandleCollectionExceptionHandler(private  val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>?>): AbstractCoroutineContextElement(CoroutineExceptionHandler)
    ,CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught$exception")
        MyLogger.e("异常处理","Caught${exception.message}")
        if(exception is UnknownHostException){
            // loadFailure receives the string code "-1", while netErrorFailure below receives the
            // integer -520.
            sendRequestAction.element!!.loadFailure.invoke(null,"-1","网络异常")
            if(sendRequestAction.element?.netErrorFailure!=null){
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"网络异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }else if(exception is ConnectException) {
            sendRequestAction.element!!.loadFailure.invoke(null,"-1","网络连接异常")
            if(sendRequestAction.element?.netErrorFailure!=null){
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"网络连接异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }else if(exception is SocketTimeoutException) {
            sendRequestAction.element!!.loadFailure.invoke(null,"-1","连接超时")
            if(sendRequestAction.element?.netErrorFailure!=null){
                sendRequestAction.element?.netErrorFailure?.invoke(null,-520,"连接超时")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }else{
            sendRequestAction.element!!.loadFailure.invoke(null,"-1","服务器异常")
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }
    }
}
