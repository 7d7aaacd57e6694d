/*
 * Fetches collection status for the current page from the home repository, sending an empty id
 * when pageid holds null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

class HandleCollectionStatusRequest(private val model: AudioDetailViewModel)
{
    /**
     * 请求视频详情可收藏状态
     */
    suspend operator fun invoke(): BaseResponseGuotai<CollectionStatusBean>
    {
        return model.homeRepository.getCollectionStatus("12",model.pageid.value?:"")
    }
}
