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
 * description:  国泰接口请求协程异常处理
 */
class GuoTaiExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Same mapping as the auth handler, except that loadFailure takes the code as the string "-1"
     * while netErrorFailure keeps the integer -520.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // Logged separately because the message may be null.
        MyLogger.e("异常处理", "Caught${exception.message}")
        (sendRequestAction.element as SendRequestActionGuoTai).apply {
            when (exception) {
                is UnknownHostException -> {
                    loadFailure.invoke(null, "-1", "网络异常")
                    netErrorFailure?.invoke(null, -520, "网络异常")
                    this.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    loadFailure.invoke(null, "-1", "网络连接异常")
                    netErrorFailure?.invoke(null, -520, "网络连接异常")
                    this.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    loadFailure.invoke(null, "-1", "连接超时")
                    netErrorFailure?.invoke(null, -520, "连接超时")
                    this.endNetworkRequest.invoke()
                }
                else -> {
                    loadFailure.invoke(null, "-1", "服务器异常")
                    this.endNetworkRequest.invoke()
                }
            }
        }
    }
}
