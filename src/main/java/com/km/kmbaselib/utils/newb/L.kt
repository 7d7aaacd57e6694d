/*
 * Passes a message to MyLogger.e, always under the fixed tag "L".
 */
package com.km.kmbaselib.utils.newb

import com.km.kmbaselib.utils.MyLogger

/** 简短日志 */
object L {
    @JvmStatic
    fun e(msg: String) = MyLogger.e("L", msg)
}
