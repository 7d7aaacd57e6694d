/*
 * Merges view-model state into a loaded MusicBean, publishes it to the view model, then continues
 * with getDataQueryType.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.util.Log

import com.km.kmbaselib.player.MusicBean

internal class GetMusicDataSuccessCallback(
    private val isNeedPay: Boolean, private val viewModel: MusicPlayerViewModel
) : (MusicBean?, String) -> Unit {

    override fun invoke(bean: MusicBean?, msg: String) {
        Log.i("dxx", "getMusicData;" + isNeedPay + "=====>" + bean?.isBuy)
        bean?.let {
            if (!viewModel.searchHasNewImageUrl.value.isNullOrEmpty()) {
                it.imageUrl = viewModel.searchHasNewImageUrl.value?:""
            }
            it.hasCopyrightProtection = viewModel.isHasCopyrightProtection.value?:true
            viewModel.mMusicBean.value = it
            viewModel.imgurl.value = it.imageUrl
            viewModel.getDataQueryType(it)

        }

    }
}
