/*
 * Maps a coroutine exception to failure callbacks on the SendRequestActionGuoTai held in the Ref.
 * Unknown-host, connect and timeout errors call loadFailure with the string code "-1", then
 * netErrorFailure with the integer -520 when it is set, then endNetworkRequest. Any other
 * exception calls only loadFailure and endNetworkRequest.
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

class GuoTaiExceptionHandler(key: CoroutineExceptionHandler.Key, private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>?>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    MyLogger.e("异常处理", "Caught$exception")
    // Logs the message separately from the exception's string form.
    MyLogger.e("异常处理", "Caught" + exception.message)
    when (exception) {
      is UnknownHostException -> {
        // The !! makes this throw if the Ref is empty when the exception is handled.
        sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络异常")
        //做网络异常时回调错误回调
        if (sendRequestAction.element?.netErrorFailure != null) {
          sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
        }
        sendRequestAction.element!!.endNetworkRequest.invoke()
      }
      is ConnectException -> {
        sendRequestAction.element!!.loadFailure.invoke(null, "-1", "网络连接异常")
        //做网络异常时回调错误回调
        if (sendRequestAction.element?.netErrorFailure != null) {
          sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
        }
        sendRequestAction.element!!.endNetworkRequest.invoke()
      }
      is SocketTimeoutException -> {
        sendRequestAction.element!!.loadFailure.invoke(null, "-1", "连接超时")
        //做网络异常时回调错误回调
        if (sendRequestAction.element?.netErrorFailure != null) {
          sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
        }
        sendRequestAction.element!!.endNetworkRequest.invoke()
      }
      else -> {
        // Non-network exceptions never reach netErrorFailure.
        sendRequestAction.element!!.loadFailure.invoke(null, "-1", "服务器异常")
        sendRequestAction.element!!.endNetworkRequest.invoke()
      }
    }
  }
}
