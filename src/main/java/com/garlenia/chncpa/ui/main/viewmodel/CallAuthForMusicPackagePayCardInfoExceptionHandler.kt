/*
 * Turns uncaught coroutine exceptions into failure callbacks on a SendAuthRequestAction.
 * handleException logs the throwable, then matches its type. The three network errors call
 * loadFailure with -1, then netErrorFailure with -520 when that callback is set. Anything else
 * calls only loadFailure with -1, and endNetworkRequest closes every branch.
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

/**
 * The key is typed as CoroutineExceptionHandler.Key, so this element fills the exception-handler
 * slot of any coroutine context it joins.
 */
class CallAuthForMusicPackagePayCardInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<*>>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {// CoroutineExceptionHandler 是用来处理异常的Element

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught${exception}")
        // None of the three matched types subclasses another, so branch order does not decide the
        // match. For example, a SocketTimeoutException gives loadFailure(null, -1, "连接超时"), then
        // netErrorFailure(null, -520, "连接超时"), then endNetworkRequest.
        when (exception) {
            is UnknownHostException -> {//网络异常
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络异常")//加载失败
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")//网络请求异常
                }
                sendRequestAction.element.endNetworkRequest.invoke()//网络请求结束

            }
            is ConnectException -> {//网络连接异常
                sendRequestAction.element.loadFailure.invoke(null, -1, "网络连接异常")//加载失败
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")//网络请求异常
                }
                sendRequestAction.element.endNetworkRequest.invoke()//网络请求结束
            }
            is SocketTimeoutException -> {//连接超时
                sendRequestAction.element.loadFailure.invoke(null, -1, "连接超时")//加载失败
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")//网络请求异常
                }
                sendRequestAction.element.endNetworkRequest.invoke()//网络请求结束
            }
            else -> {
                // Unmatched exceptions, including other IOExceptions, skip netErrorFailure.
                sendRequestAction.element.loadFailure.invoke(null, -1, "服务器异常")//加载失败
                sendRequestAction.element.endNetworkRequest.invoke()//网络请求结束
            }
        }
    }
}
