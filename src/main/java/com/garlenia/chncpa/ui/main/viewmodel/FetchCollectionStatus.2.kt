package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

//拉取收藏状态
suspend fun fetchCollectionStatus(model: VideoClassDetailViewModel): BaseResponseGuotai<CollectionStatusBean> {
    // A null page id is sent as an empty string rather than skipping the request.
    return model.homeRepository
        .getCollectionStatus(
            "2",
            model.pageid.value ?: ""
        )
}
