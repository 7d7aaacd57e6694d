/*
 * Coroutine exception handler that reports an uncaught request exception to whatever
 * SendAuthRequestAction the shared Ref holds, treating its payload as Any?. Unknown-host,
 * connection and timeout exceptions call loadFailure with -1 and, if present, netErrorFailure with
 * -520 and the same message, then endNetworkRequest. Anything else calls only loadFailure with -1
 * and a server-error message before ending the request.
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

/*
* 网络异常捕获
* */
class QueryPriceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Each branch casts the Ref's element. If it is null or not a SendAuthRequestAction, the cast
     * throws inside the handler and no callback runs.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // Each network type is matched with is, so its subclasses take the same branch, and
        // everything else is treated as a server error.
        when (exception) {
            is UnknownHostException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "网络异常"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure?.invoke(
                    null,
                    -520, "网络异常"
                )
                //结束网络请求
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
            is ConnectException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "网络连接异常"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure?.invoke(
                    null,
                    -520, "网络连接异常"
                )
                //结束网络请求
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
            is SocketTimeoutException -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "连接超时"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure?.invoke(
                    null,
                    -520, "连接超时"
                )
                //结束网络请求
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
            else -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                    null,
                    -1, "服务器异常"
                )
                //结束网络请求
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
            }
        }
    }
}
