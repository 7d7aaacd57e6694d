/*
 * Function object that ignores all three arguments and shows one fixed clear-failure toast.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.showToast

object ClearFailureToast : (Any?, String?, String?) -> Unit {
    override fun invoke(p1: Any?, p2: String?, p3: String?) {
        showToast("清空失败")
    }
}
