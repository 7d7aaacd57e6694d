/*
 * Restarts a CNVideoView when a status update reports one of four specific state codes and the
 * view is already in a playback state.
 */
package com.garlenia.chncpa.ui.video.fragment

import android.util.Log

import cntv.sdk.player.CNVideoView
import cntv.sdk.player.Info.CNVideoInfo
import cntv.sdk.player.SimpleOnCNVideoListener

class CnVideoListener(private val cnVideoView: CNVideoView) : SimpleOnCNVideoListener() {
    override fun onVideoStatusUpdate(cnVideoInfo: CNVideoInfo<*>, state: Int) {
        Log.e("Status", "CnMediaPlay   " + cnVideoInfo.isOrStatus(102))
        if (state == 24 ||
                state == 27 ||
                state == 37 ||
                state == 47) {

            Log.e("AliPlayer", "直播Vdn请求成功且有版权")
            // start() is called only when the view reports a playback state; otherwise the update
            // is only logged.
            if(cnVideoView.isInPlaybackState) {
                cnVideoView.start()
            }
            Log.e("AliPlayer", "直播Vdn请求成功且有版权start")
        }
    }
}
