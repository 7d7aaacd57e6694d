/*
 * Returns a callback that stores the received collection status in isCollected and then triggers
 * showActionDialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

fun setCollectedAction(model: VideoClassDetailViewModel): (CollectionStatusBean?, String) -> Unit {
    return { bean, msg ->
        model.isCollected.value = bean
        model.showActionDialog.call()
    }
}
