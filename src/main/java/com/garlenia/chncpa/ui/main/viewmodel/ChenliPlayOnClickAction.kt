/*
 * Click action that toggles playback of the current track, pausing it if it is playing and
 * starting it otherwise.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

class ChenliPlayOnClickAction : BindingAction {
    override fun call() {
        // This guard returns early, so pause() and start() are never reached without a track
        // loaded.
        if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
            showToast("请先选择您要播放的曲目")
            return
        }
        if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
            NcpaMusicPlayerManager.getInstance().pause()
        } else {
            NcpaMusicPlayerManager.getInstance().start()
        }

    }
}
