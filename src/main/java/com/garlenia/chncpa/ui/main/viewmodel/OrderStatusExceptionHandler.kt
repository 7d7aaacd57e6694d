/*
 * Coroutine exception handler for the order-status request. It casts the Ref's element to a
 * SendAuthRequestAction and reports any uncaught exception through that action. For
 * UnknownHostException, ConnectException and SocketTimeoutException it calls loadFailure with code
 * -1 and a message for each type, then netErrorFailure with code -520 if one is set. Anything else
 * is reported to loadFailure as a server error. endNetworkRequest is called last in every branch,
 * so the end of the request is always signalled.
 */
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
 * The Ref is read only when an exception arrives, so by then its element must be a
 * SendAuthRequestAction or the cast throws inside the handler.
 */
class OrderStatusExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * 异常会被捕获，并且在这个方法中回调
     */

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught" + exception)
        if(exception is UnknownHostException){
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null,-1,"网络异常")
            if((sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure!=null) {
                (sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        }else if(exception is ConnectException){
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null,-1,"网络连接异常")
            if((sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure!=null) {
                (sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        }else if(exception is SocketTimeoutException){
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null,-1,"连接超时")
            if((sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure!=null) {
                (sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        }else{
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null,-1,"服务器异常")
            (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        }
    }
}
