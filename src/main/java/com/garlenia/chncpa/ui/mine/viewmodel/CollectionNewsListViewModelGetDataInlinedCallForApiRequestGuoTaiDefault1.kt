/*
 * Handles exceptions escaping a coroutine that loads the news list and turns them into failure
 * callbacks on the SendRequestActionGuoTai in the Ref holder. Each exception is logged twice, then
 * its type picks a message; every branch calls loadFailure with code -1 and finishes with
 * endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.NewsListBean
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
 * The key comes from the caller and is passed to AbstractCoroutineContextElement, so the handler
 * is stored under whatever key is given.
 */
class  CollectionNewsListViewModelGetDataInlinedCallForApiRequestGuoTaiDefault1 (key: CoroutineExceptionHandler.Key,private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<NewsListBean>>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyLogger.e("异常处理", "Caught$exception")
        MyLogger.e("异常处理", "Caught" + exception.message)
        // Within each branch the order is loadFailure, then the optional netErrorFailure with code
        // -520, then endNetworkRequest.
        when (exception) {
            is UnknownHostException -> {
                sendRequestAction.element.loadFailure(null, "-1", "网络异常")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络异常")
                }
                sendRequestAction.element.endNetworkRequest()
            }
            is ConnectException -> {
                sendRequestAction.element.loadFailure(null, "-1", "网络连接异常")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "网络连接异常")
                }
                sendRequestAction.element.endNetworkRequest()
            }
            is SocketTimeoutException -> {
                sendRequestAction.element.loadFailure(null, "-1", "连接超时")
                if (sendRequestAction.element?.netErrorFailure != null) {
                    sendRequestAction.element?.netErrorFailure?.invoke(null, -520, "连接超时")
                }
                sendRequestAction.element.endNetworkRequest()
            }
            else -> {
                // Any other exception type reports a server error and skips netErrorFailure, so
                // only unknown-host, connection and timeout exceptions reach that callback.
                sendRequestAction.element.loadFailure(null, "-1", "服务器异常")
                sendRequestAction.element.endNetworkRequest()

            }

        }
    }

}
