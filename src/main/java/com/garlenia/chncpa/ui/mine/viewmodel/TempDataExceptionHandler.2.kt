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
 * Coroutine exception handler that turns a failed request into a loadFailure call and ends the
 * request on every branch.
 */
class TempDataExceptionHandler (private val sendRequestActionInlined:Ref.ObjectRef<SendRequestAction>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every caught exception is logged before it is classified.
        MyLogger.e("异常处理", "Caught$exception")
        when(exception){
            is UnknownHostException ->{
                // Network errors report -1 to loadFailure and, only when netErrorFailure is set,
                // -520 to it with the same message.
                sendRequestActionInlined.element.loadFailure(null,-1,"网络异常")
                if (sendRequestActionInlined.element?.netErrorFailure!=null){
                    sendRequestActionInlined.element?.netErrorFailure?.invoke(null,-520,"网络异常")
                }
                sendRequestActionInlined.element.endNetworkRequest()
            }
            is ConnectException ->{
                sendRequestActionInlined.element.loadFailure(null,-1,"网络连接异常")
                if (sendRequestActionInlined.element?.netErrorFailure!=null){
                    sendRequestActionInlined.element?.netErrorFailure?.invoke(null,-520,"网络连接异常")
                }
                sendRequestActionInlined.element.endNetworkRequest()
            }
            is SocketTimeoutException ->{
                sendRequestActionInlined.element.loadFailure(null,-1,"连接超时")
                if (sendRequestActionInlined.element?.netErrorFailure!=null){
                    sendRequestActionInlined.element?.netErrorFailure?.invoke(null,-520,"连接超时")
                }
                sendRequestActionInlined.element.endNetworkRequest()
            }
            else ->{
                // Any other exception goes only to loadFailure; netErrorFailure is not called
                // here.
                sendRequestActionInlined.element.loadFailure(null,-1,"服务器异常")
                sendRequestActionInlined.element.endNetworkRequest()
            }
        }
    }
}
