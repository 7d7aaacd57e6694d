/*
 * Logging contract that takes a level, tag and message, with a default implementation.
 */
package com.km.kmbaselib.http.interceptor.logging

import okhttp3.internal.platform.Platform

interface Logger {
    fun log(level: Int, tag: String, msg: String)

    companion object {
        val DEFAULT: Logger = object : Logger {
            override fun log(level: Int, tag: String, message: String) {
                // The default sends messages to OkHttp's platform logger and ignores the tag.
                Platform.get().log(message, level, null)
            }
        }
    }
}
