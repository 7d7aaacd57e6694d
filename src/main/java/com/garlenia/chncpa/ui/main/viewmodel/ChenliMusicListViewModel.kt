/*
 * Holds the state of a track list screen: the row view models, the purchase state, and the share
 * address and product id that every MusicBean built here carries. initMusicData builds the rows
 * from DataList entries. Playback starts for one track through playColumnistMusic, called from a
 * row click, or for all rows through allPlayClick and addAllMusicInPlayList. Both paths end in
 * playMusicWithInfo, which hands the bean to NcpaMusicPlayerManager and marks the matching row,
 * while changeViewState re-syncs the row flags from the player's current track.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.ChenliMusicBean
import com.km.kmbaselib.business.bean.DataList
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChenliMusicListViewModel(application: Application) :
    KmBaseViewModel(application) {

    /**
     * It starts with no value, and every purchase check here treats that the same as false.
     */
    var purchasedState: MutableLiveData<Boolean> = MutableLiveData()
    var musicSizeBottom: MutableLiveData<String> = MutableLiveData()
    /**
     * Copied into each MusicBean's share address, or an empty string when unset.
     */
    var sharlUrl: MutableLiveData<String> = MutableLiveData()

    /**
     * Each MusicBean takes this value when it is built, so it must be set before playback starts.
     */
    var productId: String = "";

    val observableList: ObservableArrayList<ChenliMusicListItemViewModel> =
        ObservableArrayList<ChenliMusicListItemViewModel>()

    val itemBinding = ItemBinding.of<ChenliMusicListItemViewModel>(
        41,
        R.layout.item_chenli_musiclist
    )

    var allPlayClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // Play-all runs only when purchasedState is exactly true; null or false shows the buy
            // prompt.
            if (true == purchasedState.value) {
                addAllMusicInPlayList()
            } else {
                showToast("请购买后收听")
            }
        }
    })

    init {
        musicSizeBottom.value = "(共0首)"
    }

    /**
     * 播放音乐包中全部曲目
     */
    fun addAllMusicInPlayList() {
        val musicList: MutableList<MusicBean> = ArrayList()
        // Each row's guid fills all three id fields, which lets playMusicWithInfo match the queued
        // bean back to its row by musicId.
        for (musicListItemViewModel: ChenliMusicListItemViewModel? in observableList) {
            val musicBean = MusicBean()
            musicBean.musicId = musicListItemViewModel?.data?.guid ?: ""
            musicBean.pageid = musicListItemViewModel?.data?.guid ?: ""
            musicBean.origialVideoId = musicListItemViewModel?.data?.guid ?: ""
            musicBean.retentionB = ""
            musicBean.musicName = musicListItemViewModel?.data?.musicTitle ?: ""
            musicBean.duration = musicListItemViewModel?.data?.time ?: ""
            musicBean.setComposerName("")
            musicBean.setShareurl(sharlUrl.value ?: "")
            musicBean.setHasCopyrightProtection(false)
            musicBean.musicType = 1
            musicBean.productId = productId
            musicList.add(musicBean)
        }
        // With no rows, the current queue is left untouched and no toast appears.
        if (musicList.isNotEmpty()) {
            // The queue is emptied before adding, so it then holds only this list. With three
            // rows, for example, it holds three beans and the first row is marked playing.
            NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY)
            NcpaMusicPlayerManager.getInstance().addMusic(musicList)
            //设置内容后面如果不点播放按钮也是播放状态
            playMusicWithInfo(musicList[0])
            showToast("音乐包内曲目已全部加入播放队列")
        }
    }

    fun initMusicData(info: List<DataList>, isExpired: Boolean) {
        // Every row gets the same play icon, action type and expiry flag, and the desc slot
        // receives the isAudition text.
        observableList.clear()
        for (dataList in info) {
            val chenliMusicBean = ChenliMusicBean(dataList.title, dataList.origialVideoId, dataList.isAudition, dataList.duration)
            observableList.add(
                ChenliMusicListItemViewModel(
                    this,
                    chenliMusicBean,
                    chenliMusicBean.musicTitle.toString(),
                    chenliMusicBean.isAudition.toString(),
                    chenliMusicBean.time.toString(),
                    R.mipmap.ic_play_small_white,
                    ConstantUtils.MUSIC_ACTION_TYPE_PLAY,
                    isExpired
                )
            )
        }
    }

    /**
     * isBuy goes into the bean unchanged. Unlike the play-all path, this bean also carries the
     * audition text, sourceType 5 and the isChenLi flag.
     */
    fun playColumnistMusic(data: ChenliMusicBean, isBuy: String) {
        val musicBean = MusicBean()
        musicBean.musicId = data.guid ?: ""
        musicBean.pageid = data.guid ?: ""
        musicBean.origialVideoId = data.guid ?: ""
        musicBean.retentionB = ""
        musicBean.musicName = data.musicTitle ?: ""
        musicBean.duration = data.time ?: ""
        musicBean.setAudition(data.isAudition ?: "")
        musicBean.setBuy(isBuy)
        musicBean.musicType = 1
        musicBean.composerName = ""
        musicBean.setShareurl(sharlUrl.value ?: "")
        musicBean.setHasCopyrightProtection(false)
        musicBean.sourceType = 5
        musicBean.setProductId(productId)
        musicBean.isChenLi = true
        playMusicWithInfo(musicBean)
    }

    /**
     *  根据MusicInfo 播放
     * */
    fun playMusicWithInfo(musicBean: MusicBean) {
        // After adding and playing the bean, every row is reset, and then only the rows whose guid
        // equals musicId get both flags set.
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
        for (listItem in observableList) {
            listItem.isSelectedPlay.value = false
            listItem.isPlaying.value = false
            if (listItem.data.guid == musicBean.musicId) {
                listItem.isSelectedPlay.value = true
                listItem.isPlaying.value = true
            }
        }
    }

    /**
     * 根据不同的状态切换播放与暂停的ui
     * */
    fun changeViewState() {
        // Unlike playMusicWithInfo, isPlaying follows the player's own state, so a paused current
        // track stays selected but not playing.
        for (item in observableList) {
            //每次全部置为false
            item.isSelectedPlay.value = false
            item.isPlaying.value = false
            // If the manager or its musicInfo is null, playId is null and matches only rows whose
            // guid is also null.
            var playId: String? =
                NcpaMusicPlayerManager.getInstance()?.musicInfo?.musicId
            if (item.data.guid == playId) {
                item.isSelectedPlay.value = true
                if (NcpaMusicPlayerManager.getInstance()?.isPlaying() == true) {
                    item.isPlaying.value = true
                }
            }
        }
    }
}
