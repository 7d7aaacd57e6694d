/*
 * A failure callback that ignores its arguments and always shows the same fixed toast.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.showToast

internal object DeleteAllFailureCallback : ((Any?, String?, String?) -> Unit) {
    override fun invoke(any: Any?, code: String?, msg: String?) {
        showToast("清空失败")
    }
}
