/*
 * Backs one track row on a music package detail screen. It holds display text, an action icon and
 * type, and two observable playback flags. Tap handling is delegated to a separate action object.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.player.MusicBean

class MusicPackageDetailMusicItemViewModel(
    parent: KmBaseViewModel, val data: MusicBean, val title: String,
    val desc: String,
    val time: String,
    val actionIcon: Int,
    val actionType: Int
) : KmItemViewModel<KmBaseViewModel>(parent) {

     /**
      * Both flags start false, and nothing in this class changes them.
      */
     var isSelectedPlay:MutableLiveData<Boolean> = MutableLiveData(false)
     var isPlaying:MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The handler gets both the parent and this item, so it can reach the row's fields as well as
     * the screen's view model.
     */
    var itemClick: BindingCommand<Boolean> = BindingCommand(MusicPackageDetailMusicItemViewModelItemClick(parent, this))
}
