/*
 * Holds one video entry of a collection list for binding, keeping its CollectionBean and the text
 * and image URL shown, under the parent view model passed to KmItemViewModel.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.CollectionBean

class CollectionVideoListItemViewModel(
    parent: KmBaseViewModel,
    var mCollectionBean: CollectionBean,
    val title: String,
    val desc: String,
    val imgurl: String
) : KmItemViewModel<KmBaseViewModel>(parent) {

    /**
     * The click command's action body is empty, so binding it causes no effect. The field is a var
     * so a different BindingCommand can replace it.
     */
    var itemClick: BindingCommand<Boolean> =
        BindingCommand(object : BindingAction {
            override fun call() {
            }
        })

}
