/*
 * Handles the reply to an order-status query for one track. It marks the track as bought ("1") or
 * needing purchase ("2") on both the passed MusicBean and the view model's current bean, and
 * updates the view model's isFree and isBuy flags. It then hands the track to the shared player.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean

class BuyStatusCallback(private val data: MusicBean, private val viewModel: MusicPlayerViewModel) :
    (QueryOrderStatus?, String) -> Unit {
    override fun invoke(result: QueryOrderStatus?, msg: String) {
        if (result!!.isBuy) {
            //已购买
            data.setBuy("1")
            viewModel.isFree.value = false
            viewModel.isBuy.value = true
            viewModel.mMusicBean.value?.setBuy("1")
        } else {
            //需购买
            data.setBuy("2")
            viewModel.mMusicBean.value?.setBuy("2")
            viewModel.isFree.value = false
            viewModel.isBuy.value = false
        }
        // A bought track is always queued and played. A track that needs purchase is played only
        // when it has a preview URL; otherwise nothing starts.
        if ("1" == data.isBuy()) {
            NcpaMusicPlayerManager.getInstance().addMusic(data)
            NcpaMusicPlayerManager.getInstance().player(data, -2)
        } else if ("2" == data.isBuy()) {
            if (data.previewUrl != null) {
                NcpaMusicPlayerManager.getInstance().addMusic(data)
                NcpaMusicPlayerManager.getInstance()
                    .player(data, -2)
            }
        }
    }
}
