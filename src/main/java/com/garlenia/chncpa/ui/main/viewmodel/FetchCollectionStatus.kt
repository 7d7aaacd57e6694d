package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

/**
 * A null or empty mid falls back to itemId. If both are null, an empty string is sent.
 */
suspend fun LiveDetailViewModel.fetchCollectionStatus(): BaseResponseGuotai<CollectionStatusBean> {
    // Falls back to the item id when the live data has no mid
    return homeRepository.getCollectionStatus("3", if (TextUtils.isEmpty(mLiveDataBean.value?.mid)) mLiveDataBean.value?.itemId ?: "" else mLiveDataBean.value?.mid ?: "")
}

//拉取收藏状态
suspend fun fetchCollectionStatus(model: VideoClassDetailViewModel): BaseResponseGuotai<CollectionStatusBean> {
    // A null page id is sent as an empty string rather than skipping the request.
    return model.homeRepository
        .getCollectionStatus(
            "2",
            model.pageid.value ?: ""
        )
}

suspend fun fetchCollectionStatus(viewModel: VideoDetailViewModel): BaseResponseGuotai<CollectionStatusBean> {
    // A null page id still sends the request, with an empty id.
    return viewModel.homeRepository.getCollectionStatus("1", viewModel.pageId.value ?: "")
}
