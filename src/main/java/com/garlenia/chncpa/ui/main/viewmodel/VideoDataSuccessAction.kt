/*
 * Applies a successful video detail response to the view model: picks the current video from
 * data.video or the first list entry and logs it to visit history, stores the album and fetches
 * its data when vms_id is set, labels list entries, publishes the response, and rechecks
 * collection when a user UUID is saved.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.business.bean.VideoBottomDetailBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * Handles the success case when the video detail data is received.
 */
internal class VideoDataSuccessAction(
    private val viewModel: VideoDetailViewModel,
    private val data: VideoBottomDetailBean
) {
    operator fun invoke() {
        viewModel.dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        viewModel.dismissDialog()

        // data.video wins; the first list item is used only when video is null, and only the video
        // branch updates videoId.
        if (data.video != null) {
            viewModel.videoId = data.video?.id ?: ""
            viewModel.mVideoBean.value = data.video ?: NewsDetailByIDBean()
            VisitHistoryManager.addVisitHistoryBean(
                "VisitHistoryVIDEOlist",
                HistorNormalBean(
                    data.video?.id ?: "",
                    data.video?.title ?: "",
                    data.video?.frame_url ?: "",
                    ""
                )
            )
        } else if (!data.list.isNullOrEmpty()) {
            viewModel.mVideoBean.value = data.list?.getOrNull(0) ?: NewsDetailByIDBean()
            VisitHistoryManager.addVisitHistoryBean(
                "VisitHistoryVIDEOlist",
                HistorNormalBean(
                    data.list?.getOrNull(0)?.id ?: "",
                    data.list?.getOrNull(0)?.title ?: "",
                    data.list?.getOrNull(0)?.image ?: "",
                    ""
                )
            )
        }
        viewModel.albumIdBean = data.album
        viewModel.albumId = data.album?.id ?: ""
        if (!data.album?.vms_id.isNullOrEmpty()) {
            viewModel.vmsId.value = data.album?.vms_id ?: ""
            viewModel.getAlbumData()
        }
        // A null list is not empty here, so it goes to the else branch, where forEach does nothing
        // but videoDetails is still published.
        if (data.list?.isEmpty() == true) {
            viewModel.dataListIsEmpty.value = true
        } else {
            viewModel.dataListIsEmpty.value = false
            data.list?.forEach {
                it.leftTitle = "精彩视频"
                // Every entry gets the same total, so a three-item list labels each entry with the
                // count 3.
                it.rightTitle = "共包含${data.list?.size}个视频"
            }
            viewModel.videoDetails.value = data
        }
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel.handleCollection(true, true)
        }
    }
}
