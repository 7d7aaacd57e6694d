/*
 * Receives a loaded MusicBean and stores it and its image URL in the view model. It then asks the
 * view model to query that track's order status. A null result changes nothing, and isNeedPay
 * appears only in the log line.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.util.Log

import com.km.kmbaselib.player.MusicBean

class MusicDataCallback(private val isNeedPay:Boolean,private val viewModel: MusicPlayerViewModel) :
        (MusicBean?, String) -> Unit {
        override fun invoke(result: MusicBean?, msg: String) {
            Log.i("dxx", "getMusicData;$isNeedPay=====>${result?.isBuy()}")
            result?.let {
                viewModel.mMusicBean.value = result
                viewModel.imgurl.value = result.imageUrl!!
                viewModel.getDataQueryType(viewModel.mMusicBean.value!!)
            }
        }
}
