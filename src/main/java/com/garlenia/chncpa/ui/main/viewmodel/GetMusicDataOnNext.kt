/*
 * Builds a MusicBean from a news-detail response and passes it on to the view model's
 * queryMusicImgId.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.player.MusicBean

 fun getMusicDataOnNext(mData: NewsDetailModelBean?,viewModel: MusicPlayerViewModel) {
    val musicBean = MusicBean()

    // Each missing field becomes an empty string, even when mData is null, so a blank bean is
    // still queried; composerName is always blank.
    musicBean.musicId = mData?.data?.id ?: ""
    musicBean.vip_flag = mData?.data?.vip_flag ?: ""
    musicBean.origialVideoId = mData?.data?.guid ?: ""
    musicBean.musicName = mData?.data?.title ?: ""
    musicBean.duration = mData?.data?.length ?: ""
    musicBean.composerName = ""
    musicBean.shareurl = viewModel.pageShareUrl.value ?: ""
    viewModel.queryMusicImgId(musicBean)
}
