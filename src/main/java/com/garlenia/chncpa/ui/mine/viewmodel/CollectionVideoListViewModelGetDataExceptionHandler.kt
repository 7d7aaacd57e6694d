/*
 * Coroutine exception handler for the data-loading request that turns a thrown exception into
 * failure callbacks on the shared SendRequestActionGuoTai. Unknown host, connection failure and
 * socket timeout each call loadFailure with code "-1", call netErrorFailure with -520 when one is
 * set, then call endNetworkRequest. Any other exception gets only loadFailure and
 * endNetworkRequest. The exception and its message are logged first.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

//获取数据的异常处理
class CollectionVideoListViewModelGetDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestActionInlined: Ref.ObjectRef<SendRequestActionGuoTai<Any>?>
   ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * A thrown exception leaves the request body before its own end hook runs, so every branch
     * here calls endNetworkRequest itself.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        when {
            exception is UnknownHostException -> {
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "网络异常") //对外给接口的错误回调,具体状态码业务不做处理
                // netErrorFailure is optional, and this check limits the extra network-error
                // callback to actions that set one. Unlike loadFailure, it takes an Int code.
                if (sendRequestActionInlined.element?.netErrorFailure != null) {
                    sendRequestActionInlined.element?.netErrorFailure?.invoke(null, -520, "网络异常") //error 错误码
                }
                sendRequestActionInlined.element!!.endNetworkRequest()
            }
            exception is ConnectException -> {
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "网络连接异常") //对外给接口的错误回调,具体状态码业务不做处理
                if (sendRequestActionInlined.element?.netErrorFailure != null) {
                    sendRequestActionInlined.element?.netErrorFailure?.invoke(null, -520, "网络连接异常") //error 错误码
                }
                sendRequestActionInlined.element!!.endNetworkRequest()
            }
            exception is SocketTimeoutException -> {
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "连接超时") //对外给接口的错误回调,具体状态码业务不做处理
                if (sendRequestActionInlined.element?.netErrorFailure != null) {
                    sendRequestActionInlined.element?.netErrorFailure?.invoke(null, -520, "连接超时") //error 错误码
                }
                sendRequestActionInlined.element!!.endNetworkRequest()
            }
            else -> {
                // Any other exception lands here and skips netErrorFailure, so only the three
                // network exception types above reach that callback.
                sendRequestActionInlined.element!!.loadFailure(null, "-1", "服务器异常") //对外给接口的错误回调
                sendRequestActionInlined.element!!.endNetworkRequest()
            }
        }
    }
}
