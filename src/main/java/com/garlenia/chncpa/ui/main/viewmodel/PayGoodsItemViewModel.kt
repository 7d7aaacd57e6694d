/*
 * Holds one paid-goods list item: the PayGoodsBean plus title, image URL and price strings,
 * attached to a parent KmBaseViewModel through KmItemViewModel, with a click command exposed for
 * binding.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.PayGoodsBean

/**
 * The title, imgurl and price strings are passed in apart from data and are never read from it
 * here, so the caller must keep them consistent with the bean.
 */
class PayGoodsItemViewModel(
    parent: KmBaseViewModel,
    val data: PayGoodsBean,val title:String,val imgurl:String,val price:String
) : KmItemViewModel<KmBaseViewModel>(parent) {
    //用户点击
    var itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
        }
    })
}
