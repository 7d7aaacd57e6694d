/*
 * Suspend helpers that fetch collection status from the home repository, each passing its own
 * fixed type argument.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

/**
 * 查询收藏状态
 */
private suspend fun requestCollectionStatus(viewModel: AudioDetailViewModel): BaseResponseGuotai<CollectionStatusBean> {
    // A null page id is sent as an empty string.
    return viewModel.homeRepository.getCollectionStatus("12", viewModel.pageid.value ?: "")
}

suspend fun ChangzhengDetailViewModel.requestCollectionStatus(): BaseResponseGuotai<CollectionStatusBean> {
    // A null column bean or column id also sends an empty id.
    val contentResId = mColumnBean?.value?.columnId ?: ""
    return homeRepository.getCollectionStatus("8", contentResId)
}
