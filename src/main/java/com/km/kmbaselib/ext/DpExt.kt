/*
 * Converts dp to pixels with the system display density; the Int versions round to the nearest
 * pixel, so 10 dp at density 2.75 gives 28.
 */
package com.km.kmbaselib.ext

import android.content.res.Resources

/** dp 转 px */
fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * No rounding here.
 */
fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

/**
 * JvmName avoids a JVM signature clash with top-level getDp.
 */
@JvmName("getDpExt")
fun Int.getDp(): Int = getDp(this)

@JvmName("getDpExt")
fun Float.getDp(): Float = getDp(this)

val Int.dp: Int
    @JvmName("dpOfInt") get() = getDp(this)

val Float.dp: Float
    @JvmName("dpOfFloat") get() = getDp(this)
