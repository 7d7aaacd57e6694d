/*
 * Acts as a coroutine exception handler for one request: it logs the throwable, then reports it
 * through the callbacks of the SendRequestActionGuoTai held in a shared Ref, which the launching
 * code can fill in after building the handler. In each branch loadFailure is called first and
 * endNetworkRequest last, so the request is marked ended only after the failure is reported.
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

class MoreMusicGuoTaiExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The Ref's element must be non-null by the time an exception arrives, because each branch
     * dereferences it with !! before calling its callbacks.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught" + exception.message)
        // Only the three network exception types also reach the optional netErrorFailure, with
        // code -520; any other throwable goes to loadFailure alone as a server error with code
        // "-1".
        when(exception){
            is UnknownHostException->{
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络异常")
                if (sendRequestAction.element?.netErrorFailure != null)
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure != null)
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element!!.loadFailure.invoke(null,"-1", "连接超时")
                if (sendRequestAction.element?.netErrorFailure != null)
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            else ->{
                sendRequestAction.element!!.loadFailure.invoke(null, "-1", "服务器异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
        }
    }

}
