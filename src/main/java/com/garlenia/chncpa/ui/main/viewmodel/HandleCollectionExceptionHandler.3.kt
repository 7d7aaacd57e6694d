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
 * 用于CoroutineExceptionHandler，处理未捕获的协程异常
 * */
class HandleCollectionExceptionHandler(key: CoroutineExceptionHandler.Key,private val sendRequestAction: Ref.ObjectRef<Any>) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler{
    /**
     * Same routing as PayCardInfoExceptionHandler but for SendRequestActionGuoTai. Its loadFailure
     * takes the code as the string "-1", while netErrorFailure still gets the Int -520.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // The first line logs the exception's toString; this one logs only its message.
        MyLogger.e("异常处理", "Caught${exception.message}")
        //网络异常
        if (exception is UnknownHostException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null,"-1","网络异常")
            // Only unknown host, connection and timeout failures notify netErrorFailure. Other
            // exceptions get loadFailure with "服务器异常" and then endNetworkRequest.
            if (sendRequestAction.element as SendRequestActionGuoTai?!=null && (sendRequestAction.element as SendRequestActionGuoTai).netErrorFailure!=null){
                (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.invoke(null, -520,"网络异常")
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        }else if (exception is ConnectException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null,"-1","网络连接异常")
            if (sendRequestAction.element as SendRequestActionGuoTai?!=null && (sendRequestAction.element as SendRequestActionGuoTai).netErrorFailure!=null){
                (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.invoke(null, -520,"网络连接异常")
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        }else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null,"-1","连接超时")
            if (sendRequestAction.element as SendRequestActionGuoTai?!=null && (sendRequestAction.element as SendRequestActionGuoTai).netErrorFailure!=null){
                (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.invoke(null, -520,"连接超时")
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        }else {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null,"-1","服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        }
    }
}
