/*
 * Closes the loading dialog, then adds the fetched track to the shared player manager and starts
 * playing it, passing -2 as the second argument.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import kotlin.jvm.internal.Ref

internal fun MusicPlayerViewModel.onGetVideoDataNext(musicBean:Ref.ObjectRef<MusicBean>){
    dismissDialog()
    NcpaMusicPlayerManager.getInstance().addMusic(musicBean.element)
    NcpaMusicPlayerManager.getInstance().player(musicBean.element, -2)
}
