/*
 * Backs one music package card. Tapping the card opens the package detail screen through ARouter
 * with the package id. The 更多 action hands the whole bean to the parent MusicPackageViewModel to
 * show its action dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.MusicPackageBean

/**
 * parent must be a MusicPackageViewModel, because the 更多 click casts it to that type. title, desc,
 * imgurl and price are display strings passed in separately from data.
 */
class MusicPackageAllStyleItemViewModel(
    parent: KmBaseViewModel, val data: MusicPackageBean,
    val title: String,
    val desc: String,
    val imgurl: String,
    val price: String
) : KmItemViewModel<KmBaseViewModel>(parent) {

    var itemClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Only musicPackageId is sent, under the key musicpackId; no other field of data goes with
        // the route.
        ARouter.getInstance().build("/app/MusicPackageDetailActivity")
            .withString(
                "musicpackId",
                data.musicPackageId
            ).navigation()
    })


    //更多
    var moreActionCarClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        (parent as MusicPackageViewModel).showActionDialog(data)
    })


}
