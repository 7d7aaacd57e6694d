/*
 * Failure callback that toasts the server message, skipping null messages. The result and code are
 * ignored.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.ext.showToast

internal object DeleteOrderToast : (Any?, Int?, String?) -> Unit {
    override fun invoke(result: Any?, code: Int?, msg: String?) {
        msg?.showToast()
    }
}
