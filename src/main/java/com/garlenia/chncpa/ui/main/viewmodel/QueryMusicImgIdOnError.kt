package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.player.MusicBean

internal fun queryMusicImgIdOnError(
    mMusicData: MusicBean,
    model: MusicPlayerViewModel
) {
    // With no protection flag set yet, protection defaults to on, and playback still starts.
    mMusicData.hasCopyrightProtection =
        model.isHasCopyrightProtection.value ?: true
    model.mMusicBean.value = mMusicData
    //开始播放
    model.playFree()
}
