/*
 * Handles a failed collection-status request by toasting its error text, then calling the view
 * model's showActionDialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

class CollectionStatusFailureCallback(private val viewModel: VideoDetailViewModel) :
    (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(data: CollectionStatusBean?, msg: String?, errorMsg: String?) {
        // A null errorMsg skips only the toast.
        errorMsg?.let { showToast(it) }
        viewModel.showActionDialog.call()
    }
}
