/*
 * Queries the collection status through homeRepository with type "4" and the current video's guid,
 * sending an empty string when the video or guid is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

//查询当前视频的收藏状态
suspend fun ChangzhengVideoDetailViewModel.fetchCollectionStatus(): BaseResponseGuotai<CollectionStatusBean> {
    return homeRepository.getCollectionStatus(
        "4",
        mVideoBean?.value?.guid ?: ""
    )
}
