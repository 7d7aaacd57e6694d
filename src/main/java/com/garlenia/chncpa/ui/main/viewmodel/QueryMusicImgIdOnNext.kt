package com.garlenia.chncpa.ui.main.viewmodel

import com.google.gson.Gson
import com.km.kmbaselib.business.bean.VideoAlbumInfo
import com.km.kmbaselib.player.MusicBean

import okhttp3.ResponseBody

internal fun queryMusicImgIdOnNext(
    obj: ResponseBody,
    model: MusicPlayerViewModel,
    mMusicData: MusicBean
) {
    // string() consumes the response body, so it can be read only once.
    val videoAlbumInfo =
        Gson().fromJson(
            obj.string(),
            VideoAlbumInfo::class.java
        )
    // A response that parses to null or has no data still plays, keeping the bean's earlier vmsId
    // and image.
    videoAlbumInfo?.let { info ->
        info.data?.let {
            mMusicData.vmsId = it.vms_id
            mMusicData.imageUrl = it.image
            mMusicData.hasCopyrightProtection =
                model.isHasCopyrightProtection.value ?: true
            model.imgurl.value = mMusicData.imageUrl
        }

    }
    model.run {
        mMusicBean.value = mMusicData
        //开始播放
        playFree()
        //播放后再请求付费卡信息
        getPayCardInfoData(mMusicBean.value, true)
    }
}
