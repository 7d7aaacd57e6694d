/*
 * Shows a loaded audio package: it hides the dialog, sets the success state, description, share
 * URL and list, prepares the music data, and then records the package in history.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.manager.HistoryManager
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 显示音乐包数据并保存音乐包历史记录
 */

private class SaveAudioPackageHistory(
    val viewModel :AudioPackageDetailViewModel,
    val data: VideoCollectionDataBean,
    val bief: String,
    val shareUrl: String
) {

    fun run() {
        viewModel.dismissDialog()
        viewModel.dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        viewModel.desc.value = bief
        viewModel.shareUrl.value = shareUrl
        viewModel.rvList = data.data.list
        viewModel.initMusicData()
        // A missing id, name or image falls back to an empty string, and the label holds the
        // total. For example, a total of 12 gives 共12个节目.
        HistoryManager.addAudioPackageHistory(
            viewModel.musicpackId?.value?:"",
            viewModel.musicPackageName?.value?:"",
            viewModel.imgurl?.value?:"",
            "共" + data.data.total + "个节目"
        )
    }
}
