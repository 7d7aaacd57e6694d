/*
 * Handles coroutine failures by routing them to the callbacks of a SendRequestActionGuoTai held in
 * a Ref.ObjectRef. Installed as a CoroutineContext element, it reads the ref's element only when
 * an exception arrives, so by then the element must be a SendRequestActionGuoTai or every cast
 * throws. Each branch reports loadFailure with code "-1" and a message and then calls
 * endNetworkRequest. Only the three network exception types also call netErrorFailure with -520.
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
 * Registers under the CoroutineExceptionHandler key, so the coroutine machinery finds it as the
 * context's handler.
 */
class MoreActionCallExceptionHandler(val sendRequestAction: Ref.ObjectRef<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Two log lines: one with the exception's string form and one with only its message.
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        // The three network types are separate classes, so only one branch matches. Any other
        // exception, including one raised while parsing or handling a response, goes to else and
        // skips netErrorFailure.
        when (exception) {
            is UnknownHostException -> {

                (sendRequestAction.element as SendRequestActionGuoTai<*>).loadFailure.invoke(null,"-1","网络异常")
                // netErrorFailure is optional, so it is called only when set; loadFailure and
                // endNetworkRequest are called regardless.
                if((sendRequestAction.element as SendRequestActionGuoTai<*>)?.netErrorFailure !=null){
                   (sendRequestAction.element as SendRequestActionGuoTai<*>)?.netErrorFailure?.invoke(null,-520,"网络异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<*>).endNetworkRequest.invoke()

            }
            is ConnectException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<*>).loadFailure.invoke(null,"-1","网络连接异常")
                if((sendRequestAction.element as SendRequestActionGuoTai<*>)?.netErrorFailure !=null){
                    (sendRequestAction.element as SendRequestActionGuoTai<*>)?.netErrorFailure?.invoke(null,-520,"网络连接异常")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<*>).endNetworkRequest.invoke()
            }

            is SocketTimeoutException -> {
                (sendRequestAction.element as SendRequestActionGuoTai<*>).loadFailure.invoke(null,"-1","连接超时")
                if((sendRequestAction.element as SendRequestActionGuoTai<*>)?.netErrorFailure !=null){
                    (sendRequestAction.element as SendRequestActionGuoTai<*>)?.netErrorFailure?.invoke(null,-520,"连接超时")
                }
                (sendRequestAction.element as SendRequestActionGuoTai<*>).endNetworkRequest.invoke()
            }
            else -> {
                (sendRequestAction.element as SendRequestActionGuoTai<*>).loadFailure.invoke(null,"-1","服务器异常")
                (sendRequestAction.element as SendRequestActionGuoTai<*>).endNetworkRequest.invoke()
            }
        }
    }

}
