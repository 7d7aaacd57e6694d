/*
 * Parses and formats dates with a new SimpleDateFormat on each call, in the device's default time
 * zone, and maps weekdays to Chinese short names.
 */
package com.km.kmbaselib.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** "yyyy-MM-dd HH:mm:ss" 文本转日期，格式不符时为 null */
fun String?.toDate(): Date? {
    if (this.isNullOrEmpty()) return null
    return try {
        // parse stops once the pattern is matched, so text with extra trailing characters still
        // parses.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/** 时:分 */
fun toHm(date: Date): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(date)

/** 日（两位） */
fun getCurrentDay(date: Date): String = SimpleDateFormat("dd", Locale.CHINA).format(date)

/** 月（两位） */
fun getCurrentMonth(date: Date): String = SimpleDateFormat("MM", Locale.CHINA).format(date)

/** 星期几 */
fun getCurrentWeek(date: Date): String {
    val weeks = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    val calendar = Calendar.getInstance()
    calendar.time = date
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array,
    // and Sunday gives 周日.
    return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]
}
