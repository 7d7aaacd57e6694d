/*
 * Handles the result of an order-status query for one track. It records bought or not bought on
 * the track and on the view model's current track, and updates the view model's free and bought
 * flags. It then hands the track to the shared player when playback is allowed.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean

class BuyStatusHandler(
     private val  data: MusicBean,
     private val viewModel: MusicPlayerViewModel
) : Function2<QueryOrderStatus?, String, Unit> {
    override fun invoke(status: QueryOrderStatus?, msg: String) {
        // 更新购买状态
        if (status?.isBuy == true) {
            data.setBuy("1")
            viewModel.isFree.value = false
            viewModel.isBuy.value = true
            viewModel.mMusicBean.value?.setBuy("1")
        } else {
            data.setBuy("2")
            viewModel.mMusicBean.value?.setBuy("2")
            viewModel.isFree.value = false
            viewModel.isBuy.value = false
        }
        if ("1" == data.isBuy()) {
            NcpaMusicPlayerManager.getInstance().addMusic(data)
            NcpaMusicPlayerManager.getInstance().player(data,-2)
        } else if ("2" == data.isBuy()) {
            // 未购买时仅在有试听链接时播放
            if (data.getPreviewUrl().isNotBlank()) {
                NcpaMusicPlayerManager.getInstance().addMusic(data)
                NcpaMusicPlayerManager.getInstance().player(data,-2)
            }
        }
    }
}
