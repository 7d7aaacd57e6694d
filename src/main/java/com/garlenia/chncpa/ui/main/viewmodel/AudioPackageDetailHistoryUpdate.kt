/*
 * Applies a loaded episode list to the view model: it closes the dialog, marks the data as loaded,
 * keeps the list and records the package in play history.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.manager.HistoryManager
import com.km.kmbaselib.utils.ConstantUtils

internal fun updateAudioPackageHistory(viewModel: AudioPackageDetailViewModel, data: VideoCollectionDataBean) {
    viewModel.dismissDialog()
    viewModel.dataState.value = ConstantUtils.DATA_STATE_SUCCESS
    viewModel.rvList = data.data.list
    // The summary is built from total; for example, a total of 12 gives "共12个节目". A missing id,
    // name or image is stored as an empty string.
    HistoryManager.addAudioPackageHistory(
        viewModel.musicpackId.value ?: "",
        viewModel.musicPackageName.value ?: "",
        viewModel.imgurl.value ?: "",
        "共" + data.data.total + "个节目"
    )
}
