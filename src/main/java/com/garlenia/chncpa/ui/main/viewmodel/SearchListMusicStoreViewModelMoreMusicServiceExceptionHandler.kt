/*
 * Coroutine exception handler that turns a thrown exception into failure callbacks on the
 * SendRequestActionGuoTai held in the Ref. It logs the exception, then chooses a message by
 * exception type. Unknown host, connect failure and socket timeout each call loadFailure with code
 * "-1" and, when set, netErrorFailure with -520. Any other exception calls only loadFailure. Every
 * branch ends with endNetworkRequest.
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
 * The Ref is read only when an exception is handled, so its element can be assigned after
 * construction but must be non-null by then.
 */
class SearchListMusicStoreViewModelMoreMusicServiceExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>,
                                                      val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>
    )
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //捕获异常后的处理
        MyLogger.e("异常处理","Caught"+exception)
        MyLogger.e("异常处理","Caught"+exception.message)
        if(exception is UnknownHostException) {
            this.sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络异常")
            if(this.sendRequestAction.element?.netErrorFailure!=null){
                this.sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }else if(exception is ConnectException){
            this.sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络连接异常")
            if(this.sendRequestAction.element?.netErrorFailure!=null){
                this.sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }else if(exception is SocketTimeoutException){
            this.sendRequestAction.element!!.loadFailure.invoke(null, "-1", "连接超时")
            if(this.sendRequestAction.element?.netErrorFailure!=null){
                this.sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }else{
            this.sendRequestAction.element!!.loadFailure.invoke(null, "-1", "服务器异常")
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }

    }
}
