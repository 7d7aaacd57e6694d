/*
 * Binding command that skips the shared music player to the next track, always passing its list
 * play mode.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

internal class AudioDetailNextAction:BindingAction {
    override fun call() {
        NcpaMusicPlayerManager.instance.next(NcpaMusicPlayerManager.instance.PLAY_MODE_LIST)
    }
}
