/*
 * Stateless failure callback that ignores the bean and code and shows the message as a toast only
 * when it is non-null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal object SearchListMusicStoreViewModelMoreMusicPackageFailureToast : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(
        backData: CollectionStatusBean?,
        backCode: String?,
        backMsg: String?
    ) {
        backMsg?.let { showToast(it) }
    }
}
