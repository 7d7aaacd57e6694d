/*
 * Callback for collection requests that ignores the response and action and shows a toast only
 * when an error string arrives.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object AudioDetailViewModelHandleCollectionCallback : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(response: CollectionStatusBean?, action: String?, errStr: String?) {
        errStr?.let {
            showToast(it)
        }
    }
}
