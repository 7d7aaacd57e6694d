/*
 * Holds the text for one music category row and its selected state. A tap on the row is passed
 * back to the parent list's view model.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.MusicCategoryBean

class MusicClassItemViewModel(
    parent: KmBaseViewModel,
    mMusicCategoryBean: MusicCategoryBean?,
    val ownCategoryId: String,
    val title: String,
    val desc: String,
    var isSelected: MutableLiveData<Boolean>
) : KmItemViewModel<KmBaseViewModel>(parent) {


    /**
     * The tap casts parent to AllMusicViewModel, so the row must be built with that parent. It
     * passes the category id and the bean, which may be null.
     */
    var itemClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        (parent as AllMusicViewModel).onclickMusciCategory(ownCategoryId, mMusicCategoryBean)
    })
}
