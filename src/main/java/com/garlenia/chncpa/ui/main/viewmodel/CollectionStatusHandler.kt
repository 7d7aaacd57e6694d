/*
 * Stores a fetched collection status on the child view model, then toggles it through the detail
 * view model; msg is unused.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

internal class CollectionStatusHandler(
    private val childViewModel: ChangzhengChildViewModel,
    private val detailViewModel: ChangzhengDetailViewModel,
) : (CollectionStatusBean?, String) -> Unit {
    override fun invoke(bean: CollectionStatusBean?, msg: String) {
        childViewModel.mCollectionStatusBean.value = bean
        // A null bean throws here, after being stored; status 1 cancels, and any other value (e.g.
        // 0) adds.
        when (bean!!.status == 1) {
            true -> {
                detailViewModel.cancelCollection(childViewModel)
            }
            false -> {
                detailViewModel.addCollection(childViewModel)
            }
        }
    }
}
