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
 * Same mapping as GetDataExceptionHandler: failures become loadFailure "-1", network ones also
 * call netErrorFailure with -520. The key passed in should be CoroutineExceptionHandler.Key so the
 * context finds it.
 */
class HandleCollectionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai>

) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * endNetworkRequest runs last in every branch, so a caller's loading state is closed after the
     * failure callbacks.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element!!.loadFailure(null, "-1", "网络异常")
                if (sendRequestAction.element!!.netErrorFailure != null) {
                    sendRequestAction.element!!.netErrorFailure?.let { it(null, -520, "网络异常") }
                }
                sendRequestAction.element!!.endNetworkRequest()
            }
            is ConnectException -> {
                sendRequestAction.element!!.loadFailure(null, "-1", "网络连接异常")
                if (sendRequestAction.element!!.netErrorFailure != null) {
                    sendRequestAction.element!!.netErrorFailure?.let { it(null, -520, "网络连接异常") }
                }
                sendRequestAction.element!!.endNetworkRequest()

            }
            is SocketTimeoutException -> {
                sendRequestAction.element!!.loadFailure(null, "-1", "连接超时")
                if (sendRequestAction.element!!.netErrorFailure != null) {
                    sendRequestAction.element!!.netErrorFailure?.let { it(null, -520, "连接超时") }
                }
                sendRequestAction.element!!.endNetworkRequest()

            }
            else -> {
                // Other exceptions skip netErrorFailure. Only the three network types above reach
                // it.
                sendRequestAction.element!!.loadFailure(null, "-1", "服务器异常")
                sendRequestAction.element!!.endNetworkRequest()
            }



        }

    }

}
