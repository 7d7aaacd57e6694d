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
 * Coroutine handler that reports request failures through the callbacks in sendRequestAction. Its
 * element must be a SendRequestActionGuoTai, or the casts throw.
 */
class CollectionExceptionHandler (
    key: CoroutineExceptionHandler.Key,
    val sendRequestAction:Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {


    /**
     * Every branch calls loadFailure with code "-1" and then endNetworkRequest.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught" + exception)
        MyLogger.e("异常处理","Caught" + exception.message)

        if (exception is UnknownHostException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(null,"-1","网络异常")
            // netErrorFailure is optional and is skipped when null. Only the three network
            // exception types send it, with code -520.
            sendRequestAction.element.let {
                it as SendRequestActionGuoTai?
                it?.netErrorFailure?.invoke(null, -520,"网络异常")

            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()

        }else if (exception is ConnectException) {

            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(null,"-1","网络连接异常")
            sendRequestAction.element.let {
                it as SendRequestActionGuoTai?
                it?.netErrorFailure?.invoke(null, -520,"网络连接异常")

            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()


        } else if (exception is SocketTimeoutException) {

            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(null,"-1","连接超时")
            sendRequestAction.element.let {
                it as SendRequestActionGuoTai?
                it?.netErrorFailure?.invoke(null, -520,"连接超时")

            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()


        }else{
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(null,"-1","服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        }
    }
}
