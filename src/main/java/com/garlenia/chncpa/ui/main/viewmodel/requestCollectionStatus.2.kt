package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

suspend fun ChangzhengDetailViewModel.requestCollectionStatus(): BaseResponseGuotai<CollectionStatusBean>? {
    // With no column bean or column id, an empty id is sent.
    val contentResId = mColumnBean?.value?.columnId ?: ""
    return homeRepository.getCollectionStatus("8", contentResId)
}
