/*
 * M3u8Manager calls these on the main thread: onStarPre when a task is queued, then onStart,
 * onProgress for each segment, onMerge and onSuccess, or else onStop or onError.
 */
package com.km.kmbaselib.m3u8.listener

import com.km.kmbaselib.m3u8.bean.M3u8
import com.km.kmbaselib.m3u8.bean.M3u8Ts
import com.km.kmbaselib.m3u8.entity.DownloadEntity

/**
 * m3u8 下载进度回调
 */
interface OnM3u8DownloadListener {
    fun onStart(m3u8: M3u8)
    fun onStart(m3u8s: MutableList<DownloadEntity>)
    fun onStarPre(m3u8: DownloadEntity)
    fun onError(m3u8: M3u8, ts: M3u8Ts?, error: Throwable?)
    fun onStopPre(m3u8: String)
    fun onStop(m3u8: M3u8)
    fun onStop(m3u8s: MutableList<DownloadEntity>)
    fun onSuccess(m3u8: M3u8)
    fun onProgress(m3u8: M3u8, ts: M3u8Ts, total: Int, current: Int, speed: Long)
    fun onMerge(m3u8: M3u8)
}
