/*
 * Success callback that stores received collection status in the child view model's LiveData,
 * ignoring the message.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

private class CollectionStatusSetter (val viewModel:VideoClassDetailChildViewModel): (CollectionStatusBean?, String)  ->Unit {

    override fun invoke(data: CollectionStatusBean?, msg: String ) {

        viewModel.mCollectionStatusBean.value=data

    }
}
