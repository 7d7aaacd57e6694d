/*
 * Backs one row of the full music list, holding a MusicBean plus the display strings. A row tap
 * normalises the bean's purchase flag, tags it with source type 11, queues and plays it through
 * NcpaMusicPlayerManager, then asks the parent to open the player. The "more" action forwards the
 * bean to the parent. Both commands cast the parent to AllMusicViewModel, so that must be its real
 * type.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.tencent.mmkv.MMKV

class AllMusicListItemViewModel(
    parent: KmBaseViewModel,
    val data: MusicBean, val title: String, val desc: String, val audioNumber: String,
    val time: String
) : KmItemViewModel<KmBaseViewModel>(parent) {


    //点击监听
    var itemClick = BindingCommand<Boolean>(BindingAction {

        // An empty purchase flag defaults to "2" before the subscription check below.
        if ("" == data.isBuy) {
            data.isBuy = "2"
        }

        // An unexpired stored record overrides any earlier value with "1".
        if (getIsQuanQuku()) {
            data.isBuy = "1"
        }

        // The source type is set before the bean reaches the player manager.
        data.sourceType = 11
        if ("1" == data.isBuy) {
            NcpaMusicPlayerManager.getInstance().addMusic(data)
            NcpaMusicPlayerManager.getInstance()
                .player(
                    data,
                    -2
                )
            (parent as AllMusicViewModel).goToMusicPlayer.call()
        } else {
            NcpaMusicPlayerManager.getInstance().addMusic(data)
            NcpaMusicPlayerManager.getInstance()
                .player(
                    data,
                    -2
                )
            (parent as AllMusicViewModel).goToMusicPlayer.call()
        }
    })

    //点击监听
    var moreClick = BindingCommand<Boolean>(BindingAction {
        (parent as AllMusicViewModel).moreClick(data)
    })

    /**
     * Returns true only when the stored user-info JSON parses into QuanQuKuData whose expiredTime,
     * in milliseconds, is later than now; an expiredTime equal to the current time counts as
     * expired.
     */
    fun getIsQuanQuku(): Boolean {
        try {
            val kv = MMKV.defaultMMKV()
            var share =
                kv?.decodeString(ConstantUtils.SP_USERINFO)
            // A missing stored string makes Gson return null, which the null check turns into
            // false.
            var bean = Gson().fromJson(share, QuanQuKuData::class.java)
            if (bean == null || bean.expiredTime <= System.currentTimeMillis()) {
                return false
            } else {
                return true
            }
        } catch (e: Exception) {
            // Any read or parse error is treated as no valid record.
            return false
        }
    }
}
