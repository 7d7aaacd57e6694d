/*
 * Result callback: sendMessage copies what, arg1 and obj out of the Message and then runs
 * handlerMessage on the main looper.
 */
package com.km.kmbaselib.business.network.newa

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * NewApiRequests 的结果回调：sendMessage 把结果转到主线程的 handlerMessage
 */
interface HandlerListener {
    fun handlerMessage(msg: HandlerMessage?)

    fun sendMessage(msg: Message): Boolean {
        val message = HandlerMessage(msg.what, msg.arg1, msg.obj)
        return Handler(Looper.getMainLooper()).post { handlerMessage(message) }
    }
}
