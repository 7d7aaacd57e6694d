package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

/**
 * Ignores result and code. A null message shows nothing.
 */
private object ShowFailureToast : Function3<Any?, String?, String?, Unit> {
    override fun invoke(result: Any?, code: String?, message: String?) {
        if (message != null) {
            showToast(message)
        }
    }
}
