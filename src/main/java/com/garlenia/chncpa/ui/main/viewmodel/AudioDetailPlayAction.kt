/*
 * Binding command that toggles playback on the shared music player, pausing it when it reports
 * playing and otherwise starting it.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

internal class AudioDetailPlayAction:BindingAction {
    override fun call() {
        if (NcpaMusicPlayerManager.instance.isPlaying()){
            NcpaMusicPlayerManager.instance.pause()
        }else{
            NcpaMusicPlayerManager.instance.start()
        }
    }
}
