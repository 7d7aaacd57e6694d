/*
 * Callback that takes a loaded album and hands its image to the detail view model.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.AudioAlbumInfo

class AudioAlbumImageHandler(
    private val viewModel: AudioPackageDetailViewModel,
) : (AudioAlbumInfo) -> Unit {
    override fun invoke(albumModel: AudioAlbumInfo) {
        // postValue lets this run off the main thread.
        viewModel.imgPlayUrl.postValue(albumModel.data.image)
    }

}
