/*
 * Turns an uncaught coroutine exception into failure callbacks on a SendRequestActionGuoTai read
 * from a Ref.ObjectRef. UnknownHostException, ConnectException and SocketTimeoutException each
 * call loadFailure with code -1, then netErrorFailure with -520 if it is set, then
 * endNetworkRequest. Any other exception skips netErrorFailure. The caller supplies the key and
 * must have stored a SendRequestActionGuoTai in the ref before an exception arrives, because each
 * cast is to a non-null type and throws on null.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

//CoroutineExceptionHandler用于处理未捕获的异常，作为协程异常的最终捕获。
class NewUserInfoExceptionHandler(key: CoroutineExceptionHandler.Key,sendRequestAction: Ref.ObjectRef<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Keeping the ref rather than its element means the action is read only when an exception is
     * handled, so an action assigned after this handler was built is still used.
     */
    private var sendRequestAction = sendRequestAction;

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught"+exception)
        MyLogger.e("异常处理","Caught"+exception.message)

        if (exception is UnknownHostException) {//网络异常
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null, "-1", "网络异常")
            // The !! and the null test apply to different things: the cast action must exist,
            // while netErrorFailure may be null and is then skipped.
            if (((sendRequestAction.element as SendRequestActionGuoTai<Any?>)!!.netErrorFailure != null)){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(
                        null, -520, "网络异常"
                )
            }
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.endNetworkRequest?.invoke()
        }else if(exception is java.net.ConnectException){//网络连接异常
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.loadFailure?.invoke(null, "-1", "网络连接异常")

            if (((sendRequestAction.element as SendRequestActionGuoTai<Any?>)!!.netErrorFailure != null)){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(
                        null, -520, "网络连接异常"
                )
            }

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.endNetworkRequest?.invoke()
        }else if(exception is SocketTimeoutException){//连接超时
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.loadFailure?.invoke(null, "-1", "连接超时")

            if (((sendRequestAction.element as SendRequestActionGuoTai<Any?>)!!.netErrorFailure != null)){
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.netErrorFailure?.invoke(
                        null, -520, "连接超时"
                )
            }

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.endNetworkRequest?.invoke()
        } else{//服务器异常
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.loadFailure?.invoke(null, "-1", "服务器异常")
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>)?.endNetworkRequest?.invoke()
        }
    }
}
