/*
 * Turns an exception thrown in a request coroutine into calls on the SendRequestAction held by the
 * Ref. The three network exception types each call loadFailure with code -1, then netErrorFailure
 * with code -520 if it is set, and then endNetworkRequest. Every other exception gets only
 * loadFailure with -1 and then endNetworkRequest. The Ref's element must be set when an exception
 * arrives, because each branch reads it with !!.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

class ColumnDetailExceptionHandler(key: CoroutineExceptionHandler.Key,
                                   private val sendRequestAction: Ref.ObjectRef<SendRequestAction<Any>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")

        // These three types are unrelated subclasses of IOException, so the order of the checks
        // does not change which branch runs. Any other failure, network or not, falls to the last
        // branch.
        if (exception is UnknownHostException) {
            sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络异常")
            //用户没有打开网络
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            sendRequestAction.element!!.loadFailure.invoke(null, -1, "网络连接异常")
            //由于服务器导致的链接超时(也有可能没网)
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            sendRequestAction.element!!.loadFailure.invoke(null, -1, "连接超时")
            //由于服务器导致的链接超时(也有可能没网)
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
            }
            sendRequestAction.element!!.endNetworkRequest.invoke()
        } else {
            //服务器出错
            sendRequestAction.element!!.loadFailure.invoke(null, -1, "服务器异常")
            sendRequestAction.element!!.endNetworkRequest.invoke()
        }
    }
}
