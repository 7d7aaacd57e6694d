/*
 * A failure callback that toasts msg and does nothing when msg is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

internal object ShowToastOnFailure: (Any?, String?, String?) -> Unit {
    override fun invoke(data: Any?, code: String?, msg: String?) {
        msg ?: return
        showToast(msg)
    }

}
