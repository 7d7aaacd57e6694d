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
