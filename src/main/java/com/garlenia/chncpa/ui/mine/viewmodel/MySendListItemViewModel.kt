/*
 * Holds the display values of one list row and turns a row tap into ARouter navigation chosen by
 * orderNewData.type; the parent view model is passed on to KmItemViewModel.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.OrderNewData

class MySendListItemViewModel(
    parent: KmBaseViewModel,
    val orderNewData:OrderNewData,
    val title: String,
    val orderno: String,
    val date: String,
    val isshowed: Boolean,
    val price: String,
    val imgurl: String,
    val name: String,
    var statestr: String,
    val actionstr: String
) : KmItemViewModel<KmBaseViewModel>(parent) {


    //点击监听
    var itemClick = BindingCommand<Boolean>(BindingAction {

    })
    var itemJumpOnClick = BindingCommand<Boolean>(BindingAction {
        // Type 2 opens the music package detail route with musicPackageId under the key
        // musicpackId, type 3 opens the all-music route, and type 1 or any other value does
        // nothing.
        when(orderNewData.type){
            1 ->{}
            2 ->{
                ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                        .withString("musicpackId",orderNewData.payMemberBuyGoodsMusicPackageInfo.musicPackageId).navigation()
            }
            3 ->{
                ARouter.getInstance().build("/base/AllMusicActivity").navigation()
            }
        }
    })

}
