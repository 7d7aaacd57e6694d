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
 * Coroutine exception handler for the add-collection request. The ref's element must hold a
 * SendRequestActionGuoTai, or each cast below throws inside the handler.
 */
class AddCollectionExceptionHandler(key: CoroutineExceptionHandler.Key,private @JvmField val sendRequestAction: Ref.ObjectRef<*>)  : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    /**
     * Every branch calls endNetworkRequest last, so the caller's loading state is closed on
     * failure as well.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught${exception.message}")

        // Unknown host, refused connection and timeout also notify netErrorFailure, if set, with
        // -520 instead of the "-1" given to loadFailure. Any other exception reaches loadFailure
        // alone, as a server error.
        if (exception is UnknownHostException) {

            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "网络异常"

            )
            if ((sendRequestAction.element as SendRequestActionGuoTai)?.netErrorFailure != null) {
                (sendRequestAction.element as SendRequestActionGuoTai)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"

                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else if (exception is ConnectException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "网络连接异常"

            )

            if ((sendRequestAction.element as SendRequestActionGuoTai)?.netErrorFailure != null) {
                (sendRequestAction.element as SendRequestActionGuoTai)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"

                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "连接超时"

            )
            if ((sendRequestAction.element as SendRequestActionGuoTai)?.netErrorFailure != null) {
                (sendRequestAction.element as SendRequestActionGuoTai)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"

                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "服务器异常"

            )
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        }
    }

}
