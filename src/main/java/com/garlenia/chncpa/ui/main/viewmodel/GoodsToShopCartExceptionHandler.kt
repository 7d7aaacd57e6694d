/*
 * Acts as a coroutine exception handler that turns an uncaught throwable into failure callbacks on
 * a held SendRequestActionGuoTai. It logs the exception, then reports by type. Unknown host,
 * connect failure and socket timeout each call loadFailure with code "-1" and netErrorFailure with
 * -520, and any other throwable calls only loadFailure with a server-error message. Every branch
 * ends with endNetworkRequest, closing the request that the exception interrupted.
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
 * 协程异常捕获
 *
 * 加入购物车
 * @param key Key
 * @param sendRequestActionInlined SendRequestActionGuoTai
 */
class GoodsToShopCartExceptionHandler<T>(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestActionInlined: Ref.ObjectRef<SendRequestActionGuoTai<T>?>
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The action is read from the Ref when the exception arrives, not when the handler is built,
     * so it must be set by then. element!! throws if it is still null.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught${exception}")
        MyLogger.e("异常处理", "Caught${exception.message}")
        when (exception) {
            is UnknownHostException -> {
                sendRequestActionInlined.element!!.loadFailure.invoke(
                    null,
                    "-1",
                    "网络异常"
                )
                // netErrorFailure is optional and is skipped when null, while loadFailure is
                // called on every branch.
                sendRequestActionInlined.element!!.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
                // 网络请求完成回调
                sendRequestActionInlined.element!!.endNetworkRequest.invoke()
            }
            is ConnectException -> {
                sendRequestActionInlined.element!!.loadFailure.invoke(
                    null,
                    "-1",
                    "网络连接异常"
                )
                sendRequestActionInlined.element!!.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
                // 网络请求完成回调
                sendRequestActionInlined.element!!.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {
                sendRequestActionInlined.element!!.loadFailure.invoke(
                    null,
                    "-1",
                    "连接超时"
                )
                sendRequestActionInlined.element!!.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
                sendRequestActionInlined.element!!.endNetworkRequest.invoke()
            }
            else -> {
                // Any throwable that is not one of the three network types lands here, and
                // netErrorFailure is not called.
                sendRequestActionInlined.element!!.loadFailure.invoke(
                    null,
                    "-1",
                    "服务器异常"
                )
                // 网络请求完成回调
                sendRequestActionInlined.element!!.endNetworkRequest.invoke()
            }
        }
    }
}
