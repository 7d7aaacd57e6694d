/*
 * Plays music through BaseCNVPlayer with the ncpa_music_controller layout and reports track
 * completion to the PlaybackListener. Every callback override other than completion only forwards
 * to the base class.
 */
package com.km.kmbaselib.musicplayer

import android.os.Message

import cntv.sdk.player.Info.NoCopyrightInfo
import cntv.sdk.player.Info.VideoErrorInfo

import com.km.kmbaselib.R

/**
 * listener1 is kept as a property because onCompletion needs it; the same instance is also passed
 * to the base constructor.
 */
class MusicController(val listener1: PlaybackListener) : BaseCNVPlayer(listener1) {

    override fun getLayoutId() = R.layout.ncpa_music_controller

    /**
     * The base completion handling runs before listener1 is notified through onCompletionNext.
     */
    override fun onCompletion() {
        super.onCompletion()
        listener1.onCompletionNext()
    }

    override fun onPrepared() {
        super.onPrepared()

    }

    override fun syncUpdateController() {
      super.syncUpdateController()
    }

    override fun onBufferingUpdate(percent: Int) {
        super.onBufferingUpdate(percent)
    }

    override fun onBufferingUpdateComplete() {
        super.onBufferingUpdateComplete()

    }

    override fun onError(errorInfo: VideoErrorInfo?) {
        super.onError(errorInfo)
    }

    override fun onLoadingBegin() {
        super.onLoadingBegin()

    }

    override fun onLoadingEnd() {
        super.onLoadingEnd()
    }

    override fun onRenderingStart() {
        super.onRenderingStart()
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
    }

    override fun onNoCopyright(noCopyrightInfo: NoCopyrightInfo?) {
        super.onNoCopyright(noCopyrightInfo)
    }

    override fun onWeakHandleMessage(msg: Message) {
        return super.onWeakHandleMessage(msg)
    }
}
