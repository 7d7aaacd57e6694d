/*
 * Appends each related item of a VideoRelatedDataBean to the list held by videoDetails, as a
 * NewsDetailByIDBean flagged as a video, then sets listIsComplete.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.business.bean.VideoBottomDetailBean
import com.km.kmbaselib.business.bean.VideoRelatedDataBean

/**
 * 将相关视频追加到底部列表
 */
fun VideoDetailViewModel.handleAlbumData(mData: VideoRelatedDataBean) {
    dismissDialog()
    // If data, videoDetails.value or its list is null, nothing is added, yet listIsComplete is
    // still set. A null count is stored as orderNumber 0.
    mData.data?.forEach { result ->
        (videoDetails.value as VideoBottomDetailBean?)?.list?.add(
            NewsDetailByIDBean(
                title = result.related_title,
                id = result.related_objects_id,
                logoUrl = result.related_logo,
                tags = "相关视频",
                orderNumber = result.count ?: 0,
                isVideo = true
            )
        )
    }
    listIsComplete.value = true
}
