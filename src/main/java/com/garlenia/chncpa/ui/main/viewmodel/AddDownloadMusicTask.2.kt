package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.download.DownloadLocalBean
import com.km.kmbaselib.download.DownloadManager
import com.km.kmbaselib.player.MusicBean

private fun addDownloadMusicTask(bean: MusicBean?, url128: String?, isShowToast: Boolean) {
    // The task id is the current time in milliseconds. Null fields become empty strings, but a
    // null name gives the file name "null.mp3".
    val downLoadMusicTask = DownloadLocalBean(
        "" + System.currentTimeMillis(),
        bean?.musicName ?: "",
        bean?.musicId ?: "",
        "2",
        "1",
        url128 ?: "",
        bean?.retentionB ?: "",
        -1,
        bean?.duration ?: "",
        0,
        "${bean?.musicName}.mp3",
        bean?.pageid ?: ""
    )
    DownloadManager.addTask(downLoadMusicTask, isShowToast)
}
