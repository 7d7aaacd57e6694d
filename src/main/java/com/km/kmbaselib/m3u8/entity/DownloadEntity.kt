package com.km.kmbaselib.m3u8.entity

/**
 * 一条下载记录（表 downloads 的一行）：pid 为下载 id，state 见 M3u8State，downProgress 为百分比
 */
data class DownloadEntity(
    var pid: String,
    var name: String?,
    var musicId: String?,
    var type: String?,
    var state: Int,
    var url: String?,
    var imgUrl: String?,
    var time: String?,
    var downProgress: Int,
    var fileName: String?,
    var pageId: String?,
    var isWanOs: Boolean,
    var m3u8Path: String?,
    var m3u8VideoName: String? = null,
    var totalSize: Long = 0,
    var videoDuration: Long = 0,
    var downRate: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0
)
