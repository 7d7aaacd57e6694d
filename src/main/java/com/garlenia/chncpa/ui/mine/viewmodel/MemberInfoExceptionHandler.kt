/*
 * Turns a failed member-info coroutine into callbacks on a SendAuthRequestAction, so the screen
 * gets a message and learns the request has ended. Added to a coroutine context under the handler
 * key, it logs the exception. Unknown-host, connect and socket-timeout errors each pass a message
 * to loadFailure with code -1 and to the optional netErrorFailure with code -520. Any other
 * exception reaches loadFailure alone. Each branch then calls endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.MyLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MemberInfoExceptionHandler(key: CoroutineExceptionHandler.Key,private val sendRequestAction: SendAuthRequestAction<Any?>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理","Caught$exception" )
        when(exception){
            is UnknownHostException->{//网络异常
                sendRequestAction.loadFailure.invoke(null,-1, "网络异常")
                // netErrorFailure may be null, so only callers that set it get the -520 network
                // signal.
                sendRequestAction.netErrorFailure?.invoke(null,-520, "网络异常")
                sendRequestAction.endNetworkRequest.invoke()
            }

            is ConnectException->{//网络连接异常
                sendRequestAction.loadFailure.invoke(null,-1, "网络连接异常")
                sendRequestAction.netErrorFailure?.invoke(null,-520, "网络连接异常")
                sendRequestAction.endNetworkRequest.invoke()
            }

            is SocketTimeoutException->{//socket 连接超时
                sendRequestAction.loadFailure.invoke(null,-1, "连接超时")
                sendRequestAction.netErrorFailure?.invoke(null,-520, "连接超时")
                sendRequestAction.endNetworkRequest.invoke()
            }

            else->{//服务器异常
                sendRequestAction.loadFailure.invoke(null,-1, "服务器异常")
                sendRequestAction.endNetworkRequest.invoke()
            }
        }
    }
}
