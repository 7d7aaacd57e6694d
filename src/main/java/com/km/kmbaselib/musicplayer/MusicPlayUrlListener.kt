/*
 * Handles the result of a single VDN lookup in one of two modes. With isGetUrl false it picks a
 * stream URL and queues a DownloadEntity through M3u8Manager. With isGetUrl true it records each
 * play mode in the manager's playModeMap. callPlayUrlBack receives true only from the
 * downloadSingleVideo callback; every other call passes false. The given CNVideoView is stopped
 * once a successful lookup is handled, but onSingleFial leaves it running.
 */
package com.km.kmbaselib.musicplayer

import android.text.TextUtils
import cntv.sdk.player.CNVideoView
import cntv.sdk.player.bean.PlayMode
import cntv.sdk.player.presenter.VodSingleVdnPresenter
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.m3u8.M3u8Manager
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.player.MusicBean

class MusicPlayUrlListener(
    private val isGetUrl: Boolean,
    private val musicInfoForUrl: MusicBean,
    private val manager: NcpaMusicPlayerManager,
    private val downloadCNVideoView: CNVideoView,
    private val callPlayUrlBack: ((isSuccess: Boolean) -> Unit)? = null
) : VodSingleVdnPresenter.SingleVdnListener {
    override fun onSingleSuccess(playModeList: MutableList<PlayMode>?) {
        if (!isGetUrl && !playModeList.isNullOrEmpty()) {
            var downloadUrl = ""
            // Prefer the 320 kbps stream when present
            playModeList.forEach {
                // Later matches overwrite earlier ones, so the last URL containing "320." wins.
                if (it.playUrl.contains("320.")) {
                    downloadUrl = it.playUrl
                }
            }
            if (TextUtils.isEmpty(downloadUrl)) {
                // The guard keeps the first non-empty playUrl; empty URLs leave downloadUrl empty,
                // so the next entry gets a chance.
                playModeList.forEach {
                    if (TextUtils.isEmpty(downloadUrl)) {
                        downloadUrl = it.playUrl
                    }
                }
            }
            if (TextUtils.isEmpty(downloadUrl)) {
                showToast("未获取到下载地址")
                callPlayUrlBack?.invoke(false)
                downloadCNVideoView.stopPlayback()
                return
            }
            // A value with ":" is treated as already formatted. Otherwise it must be a plain
            // number: "245" goes to formatDuration(245, 2), and a null result becomes "". A
            // non-numeric value throws NumberFormatException at toLong().
            val duration = if (musicInfoForUrl.duration.contains(":")) {
                musicInfoForUrl.duration
            } else {
                manager.formatDuration(musicInfoForUrl.duration.trim().toLong(), 2) ?: ""
            }
            // A new entry starts at state -1 with downProgress 0. type is "2" only when isBuy is
            // exactly "1", otherwise "3".
            val download = DownloadEntity(
                pid = musicInfoForUrl.origialVideoId,
                name = musicInfoForUrl.musicName,
                musicId = musicInfoForUrl.musicId,
                type = if (musicInfoForUrl.isBuy == "1") "2" else "3",
                state = -1,
                url = downloadUrl,
                imgUrl = musicInfoForUrl.retentionB,
                time = duration,
                downProgress = 0,
                fileName = null,
                pageId = musicInfoForUrl.pageid,
                isWanOs = musicInfoForUrl.isWanos,
                m3u8Path = null
            )
            M3u8Manager.getInstance(BaseApplication.baseApplication).downloadSingleVideo(download) {
                callPlayUrlBack?.invoke(it)
            }
        } else if (!isGetUrl) {
            callPlayUrlBack?.invoke(false)
        }
        if (isGetUrl) {
            playModeList?.forEach { playMode: PlayMode ->
                val playModeTitle = playMode.title ?: ""
                val findPlayMode = manager.playModeMap[playModeTitle]
                // Only the first mode seen per title is kept, and modes with a null title all
                // share the "" key.
                if (findPlayMode == null) {
                    manager.playModeMap[playModeTitle] = playMode
                }
            }
        }
        // Runs on both paths, including an empty list; the missing-URL return above stops the view itself.
        downloadCNVideoView.stopPlayback()
    }

    /**
     * A failed lookup reports false without stopping the view.
     */
    override fun onSingleFial() {
        callPlayUrlBack?.invoke(false)
    }
}
