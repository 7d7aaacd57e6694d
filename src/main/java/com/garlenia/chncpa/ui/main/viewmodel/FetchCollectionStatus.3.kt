package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

suspend fun fetchCollectionStatus(viewModel: VideoDetailViewModel): BaseResponseGuotai<CollectionStatusBean> {
    // A null guid still sends the request, with an empty id.
    return viewModel.homeRepository.getCollectionStatus("1", viewModel.guid.value ?: "")
}
