/*
 * Click handler for a video item that reloads the detail screen with that item's data.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

class ChangzhengVideoItemClickAction(
        private val parent: KmBaseViewModel,
        private val item: ChangzhengVideoItemViewModel) : BindingAction {
    /**
     * The parent must be a ChangzhengVideoDetailViewModel, or the cast throws ClassCastException.
     */
    override fun call() {
        (parent as ChangzhengVideoDetailViewModel).initData(item.data)
    }
}
