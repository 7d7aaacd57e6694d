/*
 * Passes every message to MyLogger.e, with the tag first and the message second.
 */
package com.km.kmbaselib.ext

import com.km.kmbaselib.utils.MyLogger

/** 打印日志 */
fun printLog(msg: String, tag: String) {
    MyLogger.e(tag, msg)
}
