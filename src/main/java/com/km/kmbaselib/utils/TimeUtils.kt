package com.km.kmbaselib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 时间格式 */
object TimeUtils {
    /** 当前整点 yyyy-MM-dd HH */
    @JvmStatic
    fun getFmtHourNow(): String = SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(Date())
}
