/*
 * True for a string that is neither null nor zero-length; a string of spaces counts as non-empty.
 */
package com.km.kmbaselib.utils.newutlis

/** 判空 */
object NewGlobalUtil {
    @JvmStatic
    fun notIsEmpty(text: String?): Boolean = !text.isNullOrEmpty()
}
