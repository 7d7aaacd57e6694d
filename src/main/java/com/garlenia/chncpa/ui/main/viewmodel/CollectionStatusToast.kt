/*
 * Callback for a collection-status result; it ignores the bean and first string, passing the third
 * to showToast when non-null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

private object CollectionStatusToast : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(p1: CollectionStatusBean?, p2: String?, p3: String?) {
        p3?.showToast()
    }
}
