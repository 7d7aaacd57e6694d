/*
 * Coroutine exception handler for a request whose result is a list of HuiYuanData. It logs the
 * throwable, then turns it into failure callbacks on the SendAuthRequestAction held in the shared
 * Ref. Name-resolution, connection and timeout failures call loadFailure with code -1, and also
 * call netErrorFailure with -520 when that callback is set. Any other throwable calls only
 * loadFailure. Every branch ends with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

class GetChenliPayCardInfoExceptionHandler(key: CoroutineExceptionHandler.Key,
                           private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<ArrayList<HuiYuanData>>>)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // The Ref must hold an action before an exception reaches this handler; a null element
        // throws here, and no callback is then called.
        val sendAuthRequestAction = sendRequestAction.element!!

        when (exception) {
            // 服务器可能没开或者请求地址不对,无法解析域名
            is UnknownHostException -> {
                sendAuthRequestAction.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure is optional, so with no callback set only the -1 loadFailure
                // call reports the error.
                sendAuthRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
                sendAuthRequestAction.endNetworkRequest.invoke()
            }
            // 服务器可能没开或者请求地址不对，手机无网络连接
            is ConnectException -> {
                sendAuthRequestAction.loadFailure.invoke(null, -1, "网络连接异常")
                sendAuthRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
                sendAuthRequestAction.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendAuthRequestAction.loadFailure.invoke(null, -1, "连接超时")
                sendAuthRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
                sendAuthRequestAction.endNetworkRequest.invoke()
            }
            else -> {
                // Everything not matched above, for example a parsing error, is reported as a
                // server error through loadFailure only, with no -520 call.
                sendAuthRequestAction.loadFailure.invoke(null, -1, "服务器异常")
                sendAuthRequestAction.endNetworkRequest.invoke()
            }
        }
    }
}
