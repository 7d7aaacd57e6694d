/*
 * Coroutine exception handler that turns an uncaught request exception into failure callbacks on
 * the SendRequestActionGuoTai held in the shared Ref.ObjectRef, which is read only when an
 * exception arrives. It logs the exception, picks a message by exception type, calls loadFailure
 * with code "-1", and ends with endNetworkRequest. The ref's element must already hold a
 * SendRequestActionGuoTai by then, or the casts throw inside the handler.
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

//协程异常处理：按异常类型回调加载失败并结束请求
class CallForApiRequestGuoTaiExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val sendRequestAction: Ref.ObjectRef<*>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        // The three network exception types also call netErrorFailure with code -520 when it is
        // set. Any other Throwable falls to else, which reports the server-error message and skips
        // netErrorFailure.
        when (exception) {
            is UnknownHostException -> {
                // If the element is null or of another type, this cast throws, and no callback
                // runs.
                with(sendRequestAction.element as SendRequestActionGuoTai<Any?>) {
                    this.loadFailure.invoke(null, "-1", "网络异常")
                    //注册了netErrorFailure时额外回调，错误码为-520
                    if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure != null) {
                        (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(null, -520, "网络异常")
                    }
                    this.endNetworkRequest.invoke()
                }
            }
            is ConnectException -> {
                with(sendRequestAction.element as SendRequestActionGuoTai<Any?>) {
                    this.loadFailure.invoke(null, "-1", "网络连接异常")
                    if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure != null) {
                        (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                    }
                    this.endNetworkRequest.invoke()
                }
            }
            is SocketTimeoutException -> {
                with(sendRequestAction.element as SendRequestActionGuoTai<Any?>) {
                    this.loadFailure.invoke(null, "-1", "连接超时")
                    if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure != null) {
                        (sendRequestAction.element as SendRequestActionGuoTai<Any?>?)?.netErrorFailure?.invoke(null, -520, "连接超时")
                    }
                    // For example, a SocketTimeoutException calls loadFailure(null, "-1", timeout
                    // message), then netErrorFailure(null, -520, same message), then
                    // endNetworkRequest.
                    this.endNetworkRequest.invoke()
                }
            }
            else -> {
                with(sendRequestAction.element as SendRequestActionGuoTai<Any?>) {
                    this.loadFailure.invoke(null, "-1", "服务器异常")
                    this.endNetworkRequest.invoke()
                }
            }
        }
    }

}
