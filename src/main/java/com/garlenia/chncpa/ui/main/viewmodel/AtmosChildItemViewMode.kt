/*
 * Item view model for one song row in a two-level list owned by an AtmosViewModel. Its click
 * command plays that song and opens the player screen. When the parent's isAllAdd flag is not
 * true, or the player's history is empty, the click first clears the playlist. It then collects
 * the MusicBean of every child under every AtmosItemViewModel in the parent, adds them all and
 * sets isAllAdd to true. The parent must be an AtmosViewModel whose items are AtmosItemViewModel
 * holding AtmosChildItemViewMode children, because every cast is unchecked.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.NetworkUtil
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils

//子item
class AtmosChildItemViewMode(
    val parent: KmBaseViewModel,
    var number: MutableLiveData<String>,
    val mSongTitle: MutableLiveData<String>,
    val mSongId: MutableLiveData<String>,
    val actionIcon: MutableLiveData<Int>,
    val isChick: MutableLiveData<Boolean>,// true 点击 false 没有点击
    val musicBean: MusicBean
) :
    KmItemViewModel<KmBaseViewModel>(parent) {
    //点击进入二级页面
    val itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        // The parent is told about the click before the network check, so it records the song id
        // even when offline and playback is skipped.
        override fun call() {
            //获取到此条音乐的ID 跳入播放页面
            (parent as AtmosViewModel).getClickItem(mSongId.value ?: "")
            if (!NetworkUtil.isNetworkAvailable(BaseApplication.baseApplication)) {
                showToast("请检查网络连接")
                return
            }
            //点击条目,设置当前音乐
            var isAllAdd: Boolean = (parent as AtmosViewModel).isAllAdd?.value == true
            // Example: if isAllAdd is true but the history is empty, the result is false and the
            // whole list is rebuilt. With a non-empty history, the song is appended only if its id
            // is missing, and the parent's flag is kept.
            isAllAdd =
                if (NcpaMusicPlayerManager.getInstance().idHistoryList.isNullOrEmpty()) {
                    false
                } else {
                    if (NcpaMusicPlayerManager.getInstance().idHistoryList.indexOf(musicBean.musicId) == -1) {
                        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
                    }
                    isAllAdd
                }
            // 概览点击 加载所有的播放添加
            if (!isAllAdd) {
                // Clearing first means the rebuilt list holds no leftovers and follows the
                // parent's order, each top-level item followed by its children.
                val allMusicBean = mutableListOf<MusicBean>()
                // 先进行清空播放列表操作
                NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY);
                var childItem = (parent as AtmosViewModel).observable // 一级列表
                childItem.forEach { itemViewModel ->
                    run {
                        var childItem =
                            (itemViewModel as AtmosItemViewModel).observable // 获得一级列表中所有的item,也就是二级列表
                        childItem?.forEach { musicViewModel ->
                            // 获取每个一级item中的二级item添加
                            allMusicBean.add((musicViewModel as AtmosChildItemViewMode).musicBean)
                        }
                    }

                }
                NcpaMusicPlayerManager.getInstance().addMusic(allMusicBean)
                // 歌单添加操作完成,已经全部添加完成,因为是概览所以要注意全部列表播放.首先没有这首歌添加,然后所有的播放包含点击的这一首歌
                (parent as AtmosViewModel).isAllAdd?.value =
                    true// 如果点击概览,并把全部add之后,将状态置顶
                showToast("全景声音频已全部加入播放列表")
            }
            // Plays the clicked song whether or not the list was rebuilt, then restarts the video
            // view from position zero.
            NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
            NcpaMusicPlayerManager.getInstance().mCNVideoView?.seekToAndStart(0)
            // Opens the player with IS_WANOS set to true and a bottom-in enter animation.
            ARouter.getInstance().
                build("/base/MusicPlayerActivity").withTransition(R.anim.picker_bottom_in,0)
                .withBoolean("IS_WANOS", true).navigation()
        }
    })

}
