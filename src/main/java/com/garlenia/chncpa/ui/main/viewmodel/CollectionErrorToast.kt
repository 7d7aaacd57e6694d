/*
 * Reports a failed collection-status request by toasting its message, ignoring the bean and code.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal object CollectionErrorToast : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(bean: CollectionStatusBean?, code: String?, message: String?) {
        // A null message shows no toast.
        message?.let { it.showToast() }
    }
}
