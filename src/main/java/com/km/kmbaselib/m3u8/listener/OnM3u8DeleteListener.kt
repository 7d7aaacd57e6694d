/*
 * M3u8Manager.delete calls onDelete(pId) on the main thread when isNotify is true.
 */
package com.km.kmbaselib.m3u8.listener

import com.km.kmbaselib.m3u8.entity.DownloadEntity

/**
 * 下载删除回调
 */
interface OnM3u8DeleteListener {
    fun onDelete(pId: String)
    fun onDelete(pIds: MutableList<DownloadEntity>)
}
