/*
 * Turns an uncaught coroutine exception from an Alipay order request into calls on the given
 * request action. The exception is logged and sorted into three network cases and a catch-all.
 * Each case reports loadFailure, then netErrorFailure for network cases only, then
 * endNetworkRequest, so the request is closed in every branch.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 支付宝下单异常处理器
 */
internal class AlipayOrderExceptionHandler(
    private val sendRequestAction: SendAuthRequestAction<PayOrderData>
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Keying this element under CoroutineExceptionHandler lets a coroutine context find it as its
     * exception handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // Only UnknownHostException, ConnectException and SocketTimeoutException reach
        // netErrorFailure; any other Throwable gets only loadFailure with the catch-all message.
        when (exception) {
            is UnknownHostException, -> {//域名异常
                sendRequestAction.loadFailure.invoke(null, -1, "网络异常")
                // netErrorFailure is optional; when it is null only loadFailure and
                // endNetworkRequest run.
                if (sendRequestAction.netErrorFailure != null) {
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                sendRequestAction.endNetworkRequest.invoke()
            }
            is ConnectException -> {//网络连接异常
                sendRequestAction.loadFailure.invoke(null, -1, "网络连接异常")
                if (sendRequestAction.netErrorFailure != null) {
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.endNetworkRequest.invoke()
            }
            is SocketTimeoutException -> {//连接超时
                sendRequestAction.loadFailure.invoke(null, -1, "连接超时")
                if (sendRequestAction.netErrorFailure != null) {
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                sendRequestAction.endNetworkRequest.invoke()
            }
            else -> {
                sendRequestAction.loadFailure.invoke(null, -1, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }
    }
}
