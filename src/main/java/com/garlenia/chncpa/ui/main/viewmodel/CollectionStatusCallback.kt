/*
 * Writes the fetched collection status into the view model and sets collected when status equals
 * 1; with first false it then toggles the collection.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

/**
 * Callback invoked when the collection status API response arrives.
 */
internal class CollectionStatusCallback(
    private val viewModel: VideoDetailViewModel,
    private val first: Boolean,
    private val isAlbumId: Boolean
) : (CollectionStatusBean?, String) -> Unit {

    override fun invoke(bean: CollectionStatusBean?, msg: String) {
        viewModel.isCollected.value = bean ?: null
        viewModel.collected.value =
            1 == viewModel.isCollected.value?.status

        // A null bean or any status other than 1 leads to addCollection.
        if (!first) {
            if (1 == viewModel.isCollected.value?.status) {
                viewModel.cancleCollection(isAlbumId)
            } else {
                viewModel.addCollection(isAlbumId)
            }
        }
    }
}
