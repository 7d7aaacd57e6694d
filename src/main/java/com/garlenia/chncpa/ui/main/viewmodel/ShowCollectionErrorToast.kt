/*
 * Failure callback that shows the given message as a toast; the result and code are ignored, and a
 * null message shows nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object ShowCollectionErrorToast : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(result: CollectionStatusBean?, code: String?, message: String?) {
        if (message != null) {
            showToast(message)
        }
    }
}
