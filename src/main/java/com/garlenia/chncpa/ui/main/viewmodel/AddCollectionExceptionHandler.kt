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
 * The request action travels in a Ref.ObjectRef. Its element must be a SendRequestActionGuoTai,
 * because the hard casts below throw ClassCastException inside the handler otherwise.
 */
class AddCollectionExceptionHandler(key: CoroutineExceptionHandler.Key,val sendRequestAction : Ref.ObjectRef<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logged twice: first the whole exception, then only its message, which may print as
        // "null".
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught${exception.message}")
        // For each known network failure, loadFailure gets code "-1", then the optional
        // netErrorFailure gets -520, then endNetworkRequest runs. Any other exception skips
        // netErrorFailure.
        if (exception is UnknownHostException) { // 网络异常
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "网络异常"
            )
            // netErrorFailure is nullable, so only callers that set it get the -520 callback.
            if ((sendRequestAction.element as? SendRequestActionGuoTai)?.netErrorFailure != null) {
                (sendRequestAction.element as? SendRequestActionGuoTai)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else if (exception is ConnectException) { // 连接异常
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "网络连接异常"
            )
            if ((sendRequestAction.element as? SendRequestActionGuoTai)?.netErrorFailure != null) {
                (sendRequestAction.element as? SendRequestActionGuoTai)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else if (exception is SocketTimeoutException) { // 连接超时异常
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "连接超时"
            )
            if ((sendRequestAction.element as? SendRequestActionGuoTai)?.netErrorFailure != null) {
                (sendRequestAction.element as? SendRequestActionGuoTai)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        } else { // 未知异常
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure.invoke(
                null,
                "-1",
                "服务器异常"
            )
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest.invoke()
        }
    }
}
