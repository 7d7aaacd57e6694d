package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.download.DownloadLocalBean
import com.km.kmbaselib.download.DownloadManager
import com.km.kmbaselib.player.MusicBean

/**
 * 添加下载任务
 * @param mTempMusicBean MusicBean
 * @param url128 String?
 */
fun addDownloadMusicTask(mTempMusicBean: MusicBean?, url128: String?, isShowToast: Boolean) {

    // The task id is the current time in milliseconds as a string, so two tasks added in the same
    // millisecond share an id. musicFilePath uses no fallback, so a null bean or name gives
    // "null.mp3".
    val downloadLocalBean = DownloadLocalBean(
        "" + System.currentTimeMillis(),
        musicName = mTempMusicBean?.musicName ?: "",//音乐名称
        musicId = mTempMusicBean?.musicId ?: "",//音乐id
        downloadMusicType = "2",// 下载资源类型（1视频，2音乐，3文件,4图集，5图文，6直播）
        productType = "1",//商品类型：1-单曲、2-音乐包
        musicUrl = url128 ?: "",//下载地址
        discountB = mTempMusicBean?.retentionB ?: "",//合作伙伴分成  是（转赠需要）
        musicLength = mTempMusicBean?.duration ?: "",//音乐时长 否
        currentDownloadId = -1,
        currentLength = 0,
        musicFilePath = "${mTempMusicBean?.musicName}.mp3",//音乐缓存路径
        pageid = mTempMusicBean?.pageid ?: ""
    )
    DownloadManager.addTask(downloadLocalBean, isShowToast = isShowToast)

}
