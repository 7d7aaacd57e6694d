package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.http.BaseResponseGuotai

/**
 * Fetches the collection status from the backend.
 */
internal class CollectionStatusRequest(
    private val viewModel: VideoDetailViewModel,
    private val isAlbumId: Boolean
) {
    /**
     * Looks up albumId when isAlbumId is true. Otherwise it uses pageId, or an empty id if pageId
     * is null.
     */
    suspend operator fun invoke(): BaseResponseGuotai<CollectionStatusBean?> {
        return viewModel.homeRepository.getCollectionStatus(
            "1",
            if (isAlbumId) viewModel.albumId else viewModel.pageId.value ?: ""
        )
    }
}
