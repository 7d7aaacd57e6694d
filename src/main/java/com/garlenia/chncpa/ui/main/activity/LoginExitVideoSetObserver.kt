/*
 * Observer for the video detail screen. It ignores the Boolean it receives and does nothing while
 * the hint type is EXPIRED; otherwise it fetches a token or calls onVideoSet.
 */
package com.garlenia.chncpa.ui.main.activity

import com.garlenia.chncpa.widget.VideoHintType

internal class LoginExitVideoSetObserver(private val activity: VideoDetailActivity) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (activity.viewModel?.mVideoHintType == VideoHintType.EXPIRED) {
            return
        }

        // When getIsLoginExit is true and vip_flag is "1" or "2", getVToken runs instead of
        // onVideoSet.
        if (activity.getIsLoginExit()) {
            if ("1" == activity.viewModel?.mVideoBean?.value?.vip_flag) {
                activity.getVToken()
                return
            } else if ("2" == activity.viewModel?.mVideoBean?.value?.vip_flag) {
                activity.getVToken()
                return
            }
        }
        activity.onVideoSet()
    }
}
