/*
 * True only when obj is non-null and its toString() is non-empty, so an object that prints as ""
 * counts as empty.
 */
package com.km.kmbaselib.utils.newutlis

/** 判空 */
object AppUtils {
    @JvmStatic
    fun notIsEmpty(obj: Any?): Boolean = obj != null && obj.toString().isNotEmpty()
}
