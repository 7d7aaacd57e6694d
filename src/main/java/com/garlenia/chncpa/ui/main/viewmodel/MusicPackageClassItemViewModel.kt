/*
 * Backs one entry in the music store's category grid, whose tap is routed by type. Type 1 opens a
 * score-package list, or the parent's private view for one special title. Type 2 opens the digital
 * record list.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel

/**
 * ownCategoryId is read only on the type 1 path.
 */
class MusicPackageClassItemViewModel(
     parent: KmBaseViewModel,
    val type: Int,
    val ownCategoryId: String,
    val title: String,
    val imgRes: Int
) : KmItemViewModel<KmBaseViewModel>(parent) {


    var itemClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Any type other than 1 or 2 makes the tap do nothing.
        when (type) {
            // The title is compared to the literal 私人定律, so this branch depends on exact display
            // text. When it matches, parent must be a MusicStoreViewModel, because it is cast to
            // that type.
            1 -> {
                //乐谱包
                if ("私人定律" == title){
                    (parent as MusicStoreViewModel).gotoPrivate()
                }else {
                    // For example, type 1 with id "12" and any other title opens
                    // MusicPackageActivity with ownCategoryId "12" and that title.
                    ARouter.getInstance().build("/app/MusicPackageActivity")
                        .withString(
                            "ownCategoryId",
                            ownCategoryId
                        ).withString("title", title)
                        .navigation()
                }

            }
            // Only the title is sent here.
            2 -> {
                //数字唱片
                ARouter.getInstance().build("/app/DigitalRecordListActivity")
                    .withString("title", title).navigation()
            }
        }
    })
}
