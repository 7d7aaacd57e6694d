/*
 * Coroutine exception handler that turns a thrown exception into failure callbacks on the
 * SendAuthRequestAction held in sendRequestAction. The Ref is read only when an exception arrives,
 * so the action may be stored in it after the handler is built. Unknown host, connection and
 * timeout errors each get their own message, a loadFailure call with code -1 and, if set, a
 * netErrorFailure call. Any other exception is reported as a server error without netErrorFailure.
 * Every branch finishes with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.video.fragment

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
 *  异常处理
 */
class CallAuthExceptionHandler(val sendRequestAction: Ref.ObjectRef<Any?>):
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){

    /**
     * Runs for exceptions the coroutine did not catch itself. The branch is chosen by exception
     * type, so subclasses of the three network types take their parent's branch.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs the exception before any callback runs.
        MyLogger.e("异常处理","Caught" + exception)

        // -520 is passed only to netErrorFailure, while loadFailure receives -1 in every branch.
        var code = -520
        when(exception){
            is UnknownHostException -> { //网络异常
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(null, -1,"网络异常")
                // netErrorFailure is optional; when it is null, only loadFailure and
                // endNetworkRequest run.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure != null) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure?.invoke(null, code, "网络异常")
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()//调用完成
            }

            is ConnectException -> { //网络连接异常
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(null, -1,"网络连接异常")
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure != null) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure?.invoke(null, code, "网络连接异常")
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()//调用完成
            }

            is SocketTimeoutException -> { //连接超时
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(null, -1,"连接超时")
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>).netErrorFailure != null) {
                    (sendRequestAction.element as SendAuthRequestAction<Any?>)?.netErrorFailure?.invoke(null, code, "连接超时")
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()//调用完成
            }
            else -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    null,
                    -1,
                    "服务器异常"
                )
                (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()//调用完成
            }
        }
    }

}
