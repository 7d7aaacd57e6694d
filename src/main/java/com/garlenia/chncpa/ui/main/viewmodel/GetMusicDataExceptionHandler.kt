/*
 * Turns an uncaught coroutine exception from a music-data request into failure callbacks on a
 * shared SendRequestAction. The action sits in a Ref.ObjectRef, so the caller can set element
 * after building the handler, but it must be non-null by the time handleException runs. Each
 * branch logs the exception, reports loadFailure with code -1 and then calls endNetworkRequest,
 * which closes the request lifecycle.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.MyLogger

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler

class GetMusicDataExceptionHandler (
    key: CoroutineExceptionHandler.Key,
    private val sendRequestAction: Ref.ObjectRef<SendRequestAction<MusicBean>?>

) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        // Host, connect and timeout failures also call the optional netErrorFailure with code
        // -520; any other exception gets only loadFailure and endNetworkRequest.
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element!!.loadFailure(null, -1, "网络异常")

                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                sendRequestAction.element!!.endNetworkRequest()
            }
            is ConnectException -> {
                sendRequestAction.element!!.loadFailure(null, -1, "网络连接异常")
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")

                sendRequestAction.element!!.endNetworkRequest()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element!!.loadFailure(null, -1, "连接超时")
                sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")

                sendRequestAction.element!!
                    .endNetworkRequest()
            }
            else -> {
                sendRequestAction.element!!.loadFailure(null, -1, "服务器异常")
                sendRequestAction.element!!.endNetworkRequest()
            }
        }
    }

}
