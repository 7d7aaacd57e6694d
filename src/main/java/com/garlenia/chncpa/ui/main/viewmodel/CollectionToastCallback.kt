/*
 * Callback that ignores the status bean and the first string, and toasts the second string only
 * when it is non-null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

private object CollectionToastCallback : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(
        collectionStatusBean: CollectionStatusBean?,
        s: String?,
        s1: String?
    ) {
        s1?.let { showToast(it) }
    }
}
