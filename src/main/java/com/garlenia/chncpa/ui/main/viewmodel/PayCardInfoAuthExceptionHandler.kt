/*
 * Coroutine exception handler that reports a failed request through the SendAuthRequestAction
 * stored in a typed Ref.ObjectRef. Unknown host, connect and timeout errors each call loadFailure
 * with -1, then netErrorFailure with -520 if one is set, and finish with endNetworkRequest.
 * Anything else is reported as a server error through loadFailure and endNetworkRequest only. The
 * ref is read when the exception arrives, so it must hold a non-null action by then.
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

class PayCardInfoAuthExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        when(exception){
            is UnknownHostException->{
                // If the ref is still empty, !! throws a NullPointerException inside the handler.
                // netErrorFailure is read with ?. because it may be unset.
                sendRequestAction.element!!.loadFailure.invoke(null, -1,  "网络异常")
                if (sendRequestAction.element?.netErrorFailure != null)
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520,  "网络异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure != null)
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element!!.loadFailure.invoke(null,-1, "连接超时")
                if (sendRequestAction.element?.netErrorFailure != null)
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
            else ->{
                sendRequestAction.element!!.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.element!!.endNetworkRequest.invoke()
            }
        }
    }

}
