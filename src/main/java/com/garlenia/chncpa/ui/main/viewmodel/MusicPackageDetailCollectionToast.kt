/*
 * Collection-status callback that ignores the bean and code and shows a non-null message as a
 * toast.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

private object MusicPackageDetailCollectionToast :
    (CollectionStatusBean?, String?, String?) -> Unit {

    override fun invoke(bean: CollectionStatusBean?, code: String?, message: String?) {
        message?.let { showToast(it) }
    }
}
