/*
 * Formats a timestamp with a Chinese-locale pattern; null or non-positive times give an empty
 * string.
 */
package com.garlenia.chncpa.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtlis {
    //日期格式
    const val yyyy_MM_dd = "yyyy-MM-dd"

    fun formatDate(format: String, time: Long?): String {
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return formatDate(sdf, time)
    }

    private fun formatDate(format: SimpleDateFormat, time: Long?): String {
        return if (time != null && time > 0) {
            // A 13-digit value is treated as milliseconds and any other length as seconds, which
            // are multiplied by 1000.
            format.format(Date(if (time.toString().length == 13) time else time * 1000))
        } else
            ""
    }
}
