/*
 * Backs one row of the purchased-audio list, and a click hands the row's musicId to the parent's
 * getMusicData, so the parent has to be a MyBuyAudioListViewModel.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.OrderNewData

class MyBuyAudioListItemViewModel(parent: KmBaseViewModel, var mMusicBean: OrderNewData?, val title: String, val desc: String, val imgurl: String) : KmItemViewModel<KmBaseViewModel>(parent) {

    var itemClick = BindingCommand<Boolean>(BindingAction {
        // When mMusicBean is null the click does nothing, and the !! requires the bean's musicId
        // to be set.
        mMusicBean?.let {
            (parent as MyBuyAudioListViewModel).getMusicData(it.payMemberBuyGoodsMusicInfo.musicId!!)
        }
    })


}
