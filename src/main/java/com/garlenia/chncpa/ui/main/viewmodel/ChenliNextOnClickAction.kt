/*
 * Click action that skips to the next track in list play mode. If the player has no current music
 * info, it instead toasts a prompt asking the user to pick a track first.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

class ChenliNextOnClickAction : BindingAction {
    override fun call() {
        if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
            showToast("请先选择您要播放的曲目")
            return
        }
        NcpaMusicPlayerManager.getInstance().next(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
    }
}
