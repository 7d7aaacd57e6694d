/*
 * Coroutine exception handler that turns a failure in a user-info request into callbacks on the
 * SendRequestActionGuoTai held in a shared Ref.ObjectRef, whose element is read afresh at every
 * call. Each exception is logged twice, once whole and once by its message, and then sorted by
 * type. Unknown host, refused connection and socket timeout each report loadFailure with code
 * "-1", call the optional netErrorFailure with -520 and the same text, and then end the request.
 * Any other throwable gets only loadFailure with a server-error text and the end call.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

class NewNewUserInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<NewUserInfoModel>>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        MyLogger.e("异常处理", "Caught" + exception.message)
        if (exception is UnknownHostException) {
            sendRequestAction.element?.loadFailure(null, "-1", "网络异常")
            // netErrorFailure is nullable, so it is invoked only when set; a null element at any
            // step just skips that call.
            sendRequestAction.element?.netErrorFailure?.let {
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
            }
            sendRequestAction.element?.endNetworkRequest()
        } else if (exception is ConnectException) {
            sendRequestAction.element?.loadFailure(null, "-1", "网络连接异常")
            sendRequestAction.element?.netErrorFailure?.let {
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
            }
            sendRequestAction.element?.endNetworkRequest()
        } else if (exception is SocketTimeoutException) {
            sendRequestAction.element?.loadFailure(null, "-1", "连接超时")
            sendRequestAction.element?.netErrorFailure?.let {
                sendRequestAction.element?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
            }
            sendRequestAction.element?.endNetworkRequest()
        } else {
            // No netErrorFailure call here, so a listener set only for network errors hears
            // nothing about other failures.
            sendRequestAction.element?.loadFailure(null, "-1", "服务器异常")
            sendRequestAction.element?.endNetworkRequest()
        }
    }

}
