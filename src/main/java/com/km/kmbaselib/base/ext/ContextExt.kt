/*
 * The dp conversion adds 0.5 before truncating, which rounds to the nearest pixel: 10dp at density
 * 2.75 gives 27.5 + 0.5, so 28px.
 */
package com.km.kmbaselib.base.ext

import android.content.Context
import android.widget.Toast

/** dp 转 px */
fun dip2px(context: Context, dpValue: Float): Int =
    (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

/** 短提示 */
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
