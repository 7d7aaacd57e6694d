package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendAuthRequestAction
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
class PayCardInfoExceptionHandler(key: CoroutineExceptionHandler.Key,private val sendRequestAction: Ref.ObjectRef<Any>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    /**
     * Runs for exceptions that escape the request coroutine. payCardInfoAuthRequest does not catch
     * them, so they end up here. Every branch calls endNetworkRequest after loadFailure, so the
     * end callback still fires when the request fails.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        //网络异常
        if (exception is UnknownHostException) {
            (sendRequestAction.element as SendAuthRequestAction).loadFailure(null,-1,"网络异常")
            // Only network-level failures (unknown host, refused connection, timeout) reach
            // netErrorFailure, with code -520. loadFailure gets -1 in every branch. Any other
            // exception is reported as "服务器异常" without netErrorFailure.
            if (sendRequestAction.element as SendAuthRequestAction?!=null && (sendRequestAction.element as SendAuthRequestAction).netErrorFailure!=null){
                (sendRequestAction.element as SendAuthRequestAction?)?.netErrorFailure?.invoke(null, -520,"网络异常")
            }
            (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
        }else if (exception is ConnectException) {
            (sendRequestAction.element as SendAuthRequestAction).loadFailure(null,-1,"网络连接异常")
            if (sendRequestAction.element as SendAuthRequestAction?!=null && (sendRequestAction.element as SendAuthRequestAction).netErrorFailure!=null){
                (sendRequestAction.element as SendAuthRequestAction?)?.netErrorFailure?.invoke(null, -520,"网络连接异常")
            }
            (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
        }else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendAuthRequestAction).loadFailure(null,-1,"连接超时")
            if (sendRequestAction.element as SendAuthRequestAction?!=null && (sendRequestAction.element as SendAuthRequestAction).netErrorFailure!=null){
                (sendRequestAction.element as SendAuthRequestAction?)?.netErrorFailure?.invoke(null, -520,"连接超时")
            }
            (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
        }else {
            (sendRequestAction.element as SendAuthRequestAction).loadFailure(null,-1,"服务器异常")
            (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
        }
    }
}
