/*
 * Declares a read-only Int that gives the status bar height.
 */
package com.km.kmbaselib.widget.statelayout

interface MyBarUtils {
    /**
     * 状态栏高度
     */
    val statusBarHeight: Int
}
