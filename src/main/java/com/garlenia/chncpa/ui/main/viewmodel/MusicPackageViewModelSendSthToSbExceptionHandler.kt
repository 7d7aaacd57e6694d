/*
 * Coroutine exception handler that turns a thrown exception into calls on the request action held
 * in the shared Ref. It logs the exception twice, first as text and then by its message, and then
 * sorts it by type. An unknown host, a connect failure or a socket timeout each report loadFailure
 * with code "-1" and a fixed message, then the optional netErrorFailure with -520, then
 * endNetworkRequest. Any other throwable reports a generic server failure and ends the request,
 * without calling netErrorFailure. The Ref's element is cast to SendRequestActionGuoTai on every
 * use, so any other element fails at the first cast.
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
 * The key can only be the CoroutineExceptionHandler.Key object, so a coroutine that has this
 * element in its context finds it as its exception handler.
 */
class MusicPackageViewModelSendSthToSbExceptionHandler(key: CoroutineExceptionHandler.Key,val sendRequestAction: Ref.ObjectRef<*>) :
    AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught$exception")
        MyLogger.e("异常处理","Caught${exception.message}")

        // The three network exception types are unrelated classes, so at most one of these
        // branches matches, and their order does not change the result.
        if (exception is UnknownHostException){
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null,"-1","网络异常")
            // netErrorFailure is nullable, so it fires only when set and always after loadFailure;
            // note that it gets the Int -520 while loadFailure gets the String "-1".
            if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).let {
                    it.netErrorFailure?.invoke(null,-520,"网络异常")
                }
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }else if (exception is ConnectException){

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null,"-1","网络连接异常")
            // Connect failures follow the same three steps as the unknown-host branch, with a
            // connection-error message.
            if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).let {
                    it.netErrorFailure?.invoke(null,-520,"网络连接异常")
                }
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }else if (exception is SocketTimeoutException){
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null,"-1","连接超时")
            // A timeout takes the same steps, with a timeout message.
            if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>).netErrorFailure != null){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).let {
                    it.netErrorFailure?.invoke(null,-520,"连接超时")
                }
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }

        else{
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null,"-1","服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
        }
    }
}
