/*
 * Copies album info fields into the view model's observable properties, then starts loading the
 * audio list through getAudioData.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.AudioAlbumInfo

internal fun updateAudioPackageInfo(viewModel: AudioPackageDetailViewModel, data: AudioAlbumInfo) {
    viewModel.vPageId.postValue(data.data.id)
    viewModel.imgurl.postValue(data.data.image)
    viewModel.musicPackageName.postValue(data.data.title)
    viewModel.desc.postValue(data.data.brief)
    viewModel.composer.postValue(data.data.composer)
    viewModel.shareUrl.postValue(data.data.url ?: "")
    viewModel.getAudioData()
    // vSetId is assigned only after getAudioData has been called. The name and image posted above
    // are the values updateAudioPackageHistory later reads.
    viewModel.vSetId = data.data.vsetid
}
