package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.player.MusicBean

import kotlin.jvm.internal.Ref

 fun getMusicDataOnNext(mData: Ref.ObjectRef<NewsDetailModelBean>,viewModel: MusicPlayerViewModel) {
    // Missing data fields become empty strings, and composerName is always empty.
    val musicBean = MusicBean()

    musicBean.musicId = mData.element.data?.id ?: ""
    musicBean.vip_flag = mData.element.data?.vip_flag ?: ""
    musicBean.origialVideoId = mData.element.data?.guid ?: ""
    musicBean.musicName = mData.element.data?.title ?: ""
    musicBean.duration = mData.element.data?.length ?: ""
    musicBean.composerName = ""
    musicBean.shareurl = viewModel.pageShareUrl.value ?: ""
    // The bean is passed on before any image is set.
    viewModel.queryMusicImgId(musicBean)
}
