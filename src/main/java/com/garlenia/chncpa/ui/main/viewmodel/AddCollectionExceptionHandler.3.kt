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
 * Reads the action from the Ref only when an exception arrives, so the element must hold a
 * SendRequestActionGuoTai by then or the cast throws.
 */
class AddCollectionExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val sendRequestAction: Ref.ObjectRef<Any>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    // 异常处理
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //请求失败，将错误回传
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught" + exception.message)
        // Unknown host, refused connection and timeout report "-1" to loadFailure and, only when
        // netErrorFailure is set, -520 to it. Any other exception gets loadFailure alone with a
        // server-error message. endNetworkRequest runs last on every branch.
        if (exception is UnknownHostException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null, "-1", "网络异常")
            (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.let {
                (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
            }

            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        } else if (exception is ConnectException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null, "-1", "网络连接异常")
            (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.let {
                (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        } else if (exception is SocketTimeoutException) {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null, "-1", "连接超时")
            (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.let {
                (sendRequestAction.element as SendRequestActionGuoTai?)?.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        } else {
            (sendRequestAction.element as SendRequestActionGuoTai).loadFailure(null, "-1", "服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai).endNetworkRequest()
        }
    }
}
