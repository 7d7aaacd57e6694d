/*
 * Handles a tap at a list position. The tap is blocked with a toast while the hint type is
 * EXPIRED. Related items open a new detail screen by id. Other items become the current video,
 * then go through the same getVToken-or-onVideoSet choice as LoginExitVideoSetObserver.
 */
package com.garlenia.chncpa.ui.main.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.widget.VideoHintType
import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

internal class VideoListItemClickListener(
    private val activity: VideoDetailActivity,
    private val list: List<NewsDetailByIDBean>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (activity.viewModel?.mVideoHintType == VideoHintType.EXPIRED) {
            showToast("当前服务已过期")
            return
        }
        if (list[position].isRelated) {
            ARouter.getInstance()
                .build("/app/VideoDetailActivity")
                .withString(
                    ConstantUtils.bundle_key_tovideo_withAlbumId,
                    list[position].id
                )
                .navigation()
        } else {
            // Positions 0 and 1 do not scroll. For example, tapping 5 aligns item 4 at an offset
            // of -40dp, so it sits partly above the top edge.
            if (position > 1) {
                val layoutManager = activity.rvVideo?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(position - 1, -40.getDp())
                }
            }

            // This must be set before the vip_flag check, because that check reads the flag back
            // from mVideoBean.
            activity.viewModel?.mVideoBean?.value = list[position]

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
}
