/*
 * Coroutine exception handler that turns an uncaught pay-card request exception into callbacks on
 * the SendAuthRequestAction in the shared Ref. Unknown-host, connection and timeout exceptions
 * send -1 and a matching message to loadFailure. If netErrorFailure is set, they then send it -520
 * with the same message, and finally end the request. Any other exception sends -1 and a
 * server-error message, then ends the request. The Ref must hold an action by the time an
 * exception arrives, or the !! calls throw.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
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
 * The parameter type allows only the CoroutineExceptionHandler.Key object, so the context finds
 * this element as its exception handler.
 */
class PayCardInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<ArrayList<HuiYuanData>?>?>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught" + exception)
        if (exception is UnknownHostException) {
            //未知主机异常
            sendRequestAction.element!!.loadFailure(
                null,
                -1,
                "网络异常"
            )
            // netErrorFailure is optional. Its -520 code lets that listener tell network errors
            // apart from the -1 that loadFailure gets.
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.let {
                    it(
                        null,
                        -520,
                        "网络异常"
                    )
                }
            }
            sendRequestAction.element!!.endNetworkRequest()
        } else if (exception is ConnectException) {
            //连接异常
            sendRequestAction.element!!.loadFailure(
                null,
                -1,
                "网络连接异常"
            )
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.let {
                    it(
                        null,
                        -520,
                        "网络连接异常"
                    )
                }
            }
            sendRequestAction.element!!.endNetworkRequest()
        } else if (exception is SocketTimeoutException) {
            //连接超时
            sendRequestAction.element!!.loadFailure(
                null,
                -1,
                "连接超时"
            )
            if (sendRequestAction.element?.netErrorFailure != null) {
                sendRequestAction.element?.netErrorFailure?.let {
                    it(
                        null,
                        -520,
                        "连接超时"
                    )
                }
            }
            sendRequestAction.element!!.endNetworkRequest()
        } else {
            // Every other Throwable lands here with code -1, and netErrorFailure is not called for
            // it.
            sendRequestAction.element!!.loadFailure(
                null,
                -1,
                "服务器异常"
            )
            sendRequestAction.element!!.endNetworkRequest()
        }
    }
}
