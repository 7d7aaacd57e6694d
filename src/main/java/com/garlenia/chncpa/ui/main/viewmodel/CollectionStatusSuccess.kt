/*
 * Success callback for a collection-status lookup that stores the bean, even a null one, in
 * isCollected before opening the action dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

internal class CollectionStatusSuccess(private val viewModel: AudioDetailViewModel):(CollectionStatusBean?,String)->Unit{
    override fun invoke(bean: CollectionStatusBean?, msg: String) {
        viewModel.isCollected.value = bean
        viewModel.showActionDialog.call()
    }
}
