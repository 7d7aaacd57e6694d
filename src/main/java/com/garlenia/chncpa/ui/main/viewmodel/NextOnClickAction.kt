/*
 * Binding action that calls the shared music player manager's next method with that manager's list
 * play-mode constant.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

class NextOnClickAction : BindingAction {
    override fun call() {
        NcpaMusicPlayerManager.getInstance().next(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
    }
}
