/*
 * Failure callback for a collection-status lookup that shows the message as a toast only when it
 * is non-null, ignores the bean and code, then opens the action dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal class CollectionStatusFailure(private val viewModel: AudioDetailViewModel):(CollectionStatusBean?,String?,String?)->Unit{
    override fun invoke(bean: CollectionStatusBean?, code: String?, msg: String?) {
        if (msg!=null){
            showToast(msg)
        }
        viewModel.showActionDialog.call()
    }
}
