/*
 * Handles a tap on one track in a package detail list by dispatching on the parent view model's
 * type. Under AudioPackageDetailViewModel, expired tracks only show a toast and other tracks play.
 * Under MusicPackageDetailViewModel, isBuy equal to "1" plays the full track, and anything else
 * plays a preview. Other parents ignore the tap.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.ext.showToast

class MusicPackageDetailMusicItemViewModelItemClick
    (
    private val parent: KmBaseViewModel,            //父ViewModel
    private val itemViewModel: MusicPackageDetailMusicItemViewModel  //当前viewModel
) :
    BindingAction {
    override fun call() {
        if (parent is AudioPackageDetailViewModel) {
            if (itemViewModel.data.isExpired) {
                showToast("当前服务已过期")
                return
            } else {
                parent.playAudioMusic(itemViewModel.data)
            }
        } else if (parent is MusicPackageDetailViewModel) {
            //音乐包内音乐
            if ("1" == itemViewModel.data.isBuy) {
                parent.playMusic(itemViewModel.data)
            } else {
                showToast("试听")
                parent.playPreMusic(itemViewModel.data)
            }
        }
    }
}
