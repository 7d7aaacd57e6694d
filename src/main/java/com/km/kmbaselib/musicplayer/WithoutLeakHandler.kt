/*
 * Forwards each received message to a callback held only weakly, so pending messages do not keep
 * the callback reachable.
 */
package com.km.kmbaselib.musicplayer

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Description: 防止handler泄漏
 */
class WithoutLeakHandler (onHandlerCallBack: OnHandlerCallBack):Handler(){

    private val mWeakReference: WeakReference<OnHandlerCallBack>


    interface OnHandlerCallBack{
        fun handleMessage(msg: Message)
    }

    init {
        mWeakReference= WeakReference(onHandlerCallBack)
    }


    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        var back=mWeakReference.get()
        // Once the callback has been collected, the message is silently dropped.
        back?.handleMessage(msg)
    }
}
