/*
 * Stores each received hint type on the view model and shows tvHint for EXPIRED; other types leave
 * tvHint's visibility as it is.
 */
package com.garlenia.chncpa.ui.main.activity

import android.view.View

import com.garlenia.chncpa.widget.VideoHintType

internal class VideoHintTypeObserver(private val activity: VideoDetailActivity) :
    (VideoHintType) -> Unit {
    override fun invoke(mVideoHintType: VideoHintType) {
        activity.viewModel?.mVideoHintType = mVideoHintType
        if (mVideoHintType == VideoHintType.EXPIRED) {
            activity.viewDataBinding?.tvHint?.visibility = View.VISIBLE
        }
    }
}
