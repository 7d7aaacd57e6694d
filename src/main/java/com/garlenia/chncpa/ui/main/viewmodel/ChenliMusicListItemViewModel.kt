/*
 * Holds one track row of a music list: its display texts and two LiveData flags that the parent
 * list changes during playback. The row's click command decides whether the track may play. An
 * expired service blocks it, audition tracks play at once, and other tracks play only when the
 * parent reports a purchase.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.ChenliMusicBean
import com.km.kmbaselib.ext.showToast

class ChenliMusicListItemViewModel(
    parent: KmBaseViewModel,
    val data: ChenliMusicBean,
    val title: String,
    val desc: String,
    val time: String,
    val actionIcon: Int,
    val actionType: Int,

    val isExpired: Boolean
) :
    KmItemViewModel<KmBaseViewModel>(parent) {

    /**
     * Both flags start false, and ChenliMusicListViewModel sets them on the row whose guid matches
     * the track being played.
     */
    var isSelectedPlay: MutableLiveData<Boolean> = MutableLiveData(false)
    var isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Both allowed paths call the parent's playColumnistMusic with "1" as the buy value.
     */
    var itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            if (isExpired) {
                showToast("当前服务已过期")
                return
            }
            if ("试听" == data.isAudition) {
                if (parent is ChenliMusicListViewModel) {
                    (parent as ChenliMusicListViewModel).playColumnistMusic(data, "1")
                }
            } else {
                //付费
                if (true == (parent as ChenliMusicListViewModel).purchasedState.value) {
                    (parent as ChenliMusicListViewModel).playColumnistMusic(data, "1")
                } else {
                    showToast("请购买后收听")
                }
            }
        }
    })

}
