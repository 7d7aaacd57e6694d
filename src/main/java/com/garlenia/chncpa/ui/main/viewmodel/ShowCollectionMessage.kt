/*
 * Reports a collection-status result to the user by showing its message as a toast.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast


private object ShowCollectionMessage :
    Function3<CollectionStatusBean?, String?, String?, Unit> {
    override fun invoke(bean: CollectionStatusBean?, code: String?, message: String?) {
        // The bean and code are ignored; a null message shows nothing.
        message?.let { showToast(it) }
    }

}
