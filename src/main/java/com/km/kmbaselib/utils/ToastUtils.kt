/*
 * Lets Java callers show a short toast as a static call that passes straight to showToast.
 */
package com.km.kmbaselib.utils

import com.km.kmbaselib.ext.showToast

/** 短提示 */
class ToastUtils {
    companion object {
        @JvmStatic
        fun showShort(msg: String?) = showToast(msg)
    }
}
