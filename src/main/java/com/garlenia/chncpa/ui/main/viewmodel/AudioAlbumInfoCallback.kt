/*
 * Applies a fetched album response to the player view model. It posts the image and description to
 * observable fields, and copies them with the share URL and page id onto the view model's music
 * bean. It mirrors the same data onto the player's current track, then refreshes the collection
 * status.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.AudioAlbumInfo
import com.km.kmbaselib.player.MusicBean

internal class AudioAlbumInfoCallback(
    private val viewModel: MusicPlayerViewModel,
    private val sourceId: String
) : (AudioAlbumInfo) -> Unit {
    override fun invoke(data: AudioAlbumInfo) {
        viewModel.imgurl.postValue(data.data.image)
        data.data.url?.let {
            viewModel.mMusicBean.value?.shareurl = it
        }
        val fullDesc = if (data.data.guest.isBlank()) {
            data.data.brief
        } else {
            "嘉　　宾：${data.data.guest}\n\n${data.data.brief}"
        }
        viewModel.musicDesc.postValue(fullDesc)
        viewModel.mMusicBean.value?.musicDesc = fullDesc
        viewModel.mMusicBean.value?.retentionB = data.data.image
        viewModel.mpm.musicInfo?.let { bean ->
            val myBean = viewModel.mMusicBean.value
            // The player's track is updated only when its musicId equals the view model bean's
            // musicId; a null bean or a different id leaves it untouched.
            if (myBean?.musicId == bean.musicId) {
                bean.imageUrl = data.data.image
                bean.musicDesc = fullDesc
                bean.pageid = sourceId
                data.data.url?.let {
                    bean.shareurl = it
                }
                bean.retentionB = data.data.image
            }

        }
        viewModel.mMusicBean.value?.pageid = sourceId
        viewModel.updateCollectionStatus()
    }
}
