/*
 * Values of DownloadEntity.state; STATE_NON marks a record that is inserted but not yet
 * downloading.
 */
package com.km.kmbaselib.m3u8.bean

/**
 * 下载状态（DownloadEntity.state）
 */
object M3u8State {
    const val STATE_NON = -1
    const val STATE_DOWNLOAD = 1
    const val STATE_STOP = 2
    const val STATE_SUCCESS = 3
    const val STATE_ERROR = 4
}
