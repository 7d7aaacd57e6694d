package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.download.DownloadLocalBean
import com.km.kmbaselib.download.DownloadManager
import com.km.kmbaselib.player.MusicBean

fun addDownloadMusicTask(mTempMusicBean : MusicBean?,url128:String?, isShowToast:Boolean) {
    // The task id is the current time in milliseconds as text. A null bean still adds a task with
    // empty names and ids. Size is -1 and quality 0.
    val bean = DownloadLocalBean(
        taskId = "" + System.currentTimeMillis(),
        musicName = mTempMusicBean?.musicName ?: "",
        musicId = mTempMusicBean?.musicId ?: "",
        downloadType = "2",
        fromWhere = "1",
        url128 = url128 ?: "",
        url192 = mTempMusicBean?.retentionB ?: "",
        size = -1,
        time = mTempMusicBean?.duration ?: "",
        musicQuality = 0,
        musicFmName = "${mTempMusicBean?.musicName ?: ""}.mp3",
        pageid = mTempMusicBean?.pageid ?: ""
    )
    DownloadManager.addTask(bean, isShowToast)
}
