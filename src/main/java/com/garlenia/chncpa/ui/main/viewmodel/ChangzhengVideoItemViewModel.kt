/*
 * Holds one video entry's bean and display fields for binding, and wires its click so the parent
 * detail view model reloads with that bean.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.BigImgBean

class ChangzhengVideoItemViewModel(
        parent: KmBaseViewModel,
        val data: BigImgBean?,
        val title: String?,
        val desc: String?,
        val imgurl: String?) : KmItemViewModel<KmBaseViewModel>(parent) {
    /**
     * Passing this item lets the action read the bean when the click happens.
     */
    var itemClick = BindingCommand<Boolean>(ChangzhengVideoItemClickAction(parent, this))
}
