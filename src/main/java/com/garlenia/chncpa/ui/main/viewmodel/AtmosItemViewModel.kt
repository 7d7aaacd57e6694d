/*
 * Builds one album row for a list screen. The constructor takes the album's display fields and its
 * tracks, and init turns each MusicBean into an AtmosChildItemViewMode that itemBinding renders
 * from observable. Each child's number and playing state are set once, from list order and the
 * player's state at construction.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class AtmosItemViewModel
constructor(
    val parent: KmBaseViewModel,
    val title: MutableLiveData<String>,//专辑标题
    val tImg: MutableLiveData<String>,
    val brief: MutableLiveData<String>,
    val isNbrief: MutableLiveData<Boolean>,
    var tName: MutableLiveData<String>,//指挥名称
    var pImg1: MutableLiveData<Int>,
    val musicBean: List<MusicBean>
) : KmItemViewModel<KmBaseViewModel>(parent) {
    // 6 is the data binding variable id of the child item layout
    val itemBinding: ItemBinding<AtmosChildItemViewMode> =
        ItemBinding.of(6, R.layout.item_atmos_child_rv_list)
    // Filled only in init; afterwards the parent view model updates each child's isChick in place.
    var observable: ObservableArrayList<AtmosChildItemViewMode> = ObservableArrayList()

    // Once the four-movement version has been listed, the following items are shown without a number
    var lis: Boolean = false

    init {
        // The flag is updated after the child is added, so the track whose title has the prefix
        // still gets a number and only later tracks get padding. Index keeps counting, so tracks
        // A, prefix-match B, C show "1", "2" and padding.
        musicBean.forEachIndexed { index: Int, bean: MusicBean ->
            observable.add(
                AtmosChildItemViewMode(
                    parent = parent,
                    number = MutableLiveData(if (lis) "\t\t\t" else (index + 1).toString()),
                    mSongTitle = MutableLiveData(bean.musicName),
                    mSongId = MutableLiveData(bean.musicId),
                    actionIcon = MutableLiveData(R.mipmap.ic_play_small_white),
                    isChick = MutableLiveData(
                        NcpaMusicPlayerManager.getInstance().musicInfo?.origialVideoId.equals(
                            bean.musicId,
                            false
                        ) && NcpaMusicPlayerManager.getInstance().isPlaying()
                    ),
                    musicBean = bean
                )
            )
            // Once true the flag is never reset, so later titles without the prefix also stay
            // unnumbered.
            if (!lis) lis =
                bean.musicName?.startsWith("长征交响曲（四乐章版".toString()) == true
        }
    }

}
