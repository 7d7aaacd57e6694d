/*
 * Forwards to android.util.Log, logging a null message as the text "null". isHttpLog is read on
 * every call, so switching it takes effect at once.
 */
package com.km.kmbaselib.utils

import android.util.Log

/**
 * 日志，只在 isHttpLog 打开时输出
 */
object MyLogger {
    private const val TAG = "MyLogger"

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String?) {
        if (ConstantUtils.isHttpLog) Log.e(tag, msg ?: "null")
    }

    fun i(msg: String) = i(TAG, msg)

    fun i(tag: String, msg: String?) {
        if (ConstantUtils.isHttpLog) Log.i(tag, msg ?: "null")
    }

    fun v(tag: String, msg: String?) {
        if (ConstantUtils.isHttpLog) Log.v(tag, msg ?: "null")
    }
}
