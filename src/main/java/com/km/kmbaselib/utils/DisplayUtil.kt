/*
 * Converts dp to pixels by screen density, adding 0.5 to round: 10 dp at density 2.75 gives 27.5 +
 * 0.5, which is 28.
 */
package com.km.kmbaselib.utils

import android.content.Context

/** 屏幕尺寸换算 */
object DisplayUtil {
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun widthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels
}
