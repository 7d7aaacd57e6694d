/*
 * Dismisses the model's dialog, then plays a MusicBean through the shared player manager.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean

internal fun playMusicBean(model: MusicPlayerViewModel, musicBean: MusicBean) {
    model.dismissDialog()
    // Stored on the model as its last bean before playback starts.
    model.mLastMusicBean = musicBean
    NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
    NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
}
