/*
 * Holds one shopping-cart row's display values and checked state; a click flips the check, then
 * passes this row to the parent, which must be a ShopCarViewModel or the cast throws.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.MusicServiceBean
import com.km.kmbaselib.player.MusicBean

class ShopCarItemViewModel(
    parent: KmBaseViewModel,
    val data1: MusicBean?,
    val data2: MusicPackageBean?,
    val data3: MusicServiceBean?,
    val type: Int,
    val title: String,
    val imgurl: String,
    val isChecked: MutableLiveData<Boolean>,
    val price: String
) : KmItemViewModel<KmBaseViewModel>(parent) {
    //条目点击
    var itemClick = BindingCommand<Boolean>(BindingAction {
        // A null value counts as unchecked and becomes true; flipping runs before the parent
        // handler, so the handler reads the new state.
        isChecked.value = isChecked.value != true
        (parent as ShopCarViewModel).handleItemOnClik(this)
    })
}
