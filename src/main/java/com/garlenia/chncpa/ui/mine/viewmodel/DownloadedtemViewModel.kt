/*
 * Wraps one finished download as a list item whose click hands the entity to the parent
 * DownloadListViewModel through one of its two LiveData fields, chosen by where the record was
 * stored.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.m3u8.entity.DownloadEntity

class DownloadedtemViewModel : KmItemViewModel<KmBaseViewModel> {
    val data: DownloadEntity

    /**
     * isOldMMkvData 是否为旧版mmkv中保存的数据
     */
    constructor(parent: KmBaseViewModel, data: DownloadEntity, isOldMMkvData: Boolean) : super(
        parent
    ) {
        this.data = data
        itemClick = BindingCommand(object : BindingAction {
            override fun call() {
                // The parent must be a DownloadListViewModel, or the cast throws; old MMKV records
                // go to oldDownloadEntity, all others to goToMusicPlayer, and setting value must
                // happen on the main thread.
                if (isOldMMkvData) {
                    (parent as DownloadListViewModel).oldDownloadEntity.value = data
                } else {
                    (parent as DownloadListViewModel).goToMusicPlayer.value = data
                }

            }

        })
    }

    //点击事件
    var itemClick: BindingCommand<Boolean>

}
