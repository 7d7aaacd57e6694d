/*
 * Builds a download record from an optional music bean and queues it with DownloadManager. The id
 * comes from the current time in milliseconds, missing fields become empty strings, and the file
 * name is the track name plus .mp3.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.download.DownloadLocalBean
import com.km.kmbaselib.download.DownloadManager
import com.km.kmbaselib.player.MusicBean

fun addDownloadMusicTask(mTempMusicBean : MusicBean?,url128:String?, isShowToast:Boolean) {
    val bean = DownloadLocalBean(
        id = "" + System.currentTimeMillis(),
        title = mTempMusicBean?.musicName ?: "",
        musicid = mTempMusicBean?.musicId ?: "",
        type = "2",
        fromWhere = "1",
        url = url128 ?: "",
        imageurl = mTempMusicBean?.retentionB ?: "",
        size = -1,
        time = mTempMusicBean?.duration ?: "",
        quality = 0,
        fileName = "${mTempMusicBean?.musicName ?: ""}.mp3",
        pageid = mTempMusicBean?.pageid ?: ""
    )
    DownloadManager.addTask(bean, isShowToast)
}
