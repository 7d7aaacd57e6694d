package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.player.MusicBean

class MusicPackageDetailMusicItemViewModel(
    parent: KmBaseViewModel, val data: MusicBean, val title: String,
    val desc: String,
    val time: String,
    val actionIcon: Int,
    val actionType: Int
) : KmItemViewModel<KmBaseViewModel>(parent) {

     var isSelectedPlay:MutableLiveData<Boolean> = MutableLiveData(false)
     var isPlaying:MutableLiveData<Boolean> = MutableLiveData(false)

    var itemClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Dispatches on the parent's type; under any other parent the click does nothing.
        when(parent){
            is AudioPackageDetailViewModel->{
                (parent as AudioPackageDetailViewModel).playAudioMusic(data)
            }
            is MusicPackageDetailViewModel->{
                // Only "1" counts as bought; any other value, including null, shows a toast and
                // plays the preview.
                if ("1" == data.isBuy()){
                    (parent as MusicPackageDetailViewModel).playMusic(data)
                }else{
                    showToast("试听")
                    (parent as MusicPackageDetailViewModel).playPreMusic(data)
                }
            }
        }

    })
}
