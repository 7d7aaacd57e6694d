package com.km.kmbaselib.m3u8.bean

/**
 * 一个 m3u8 下载任务：pid 为下载 id，tsList 为分片，dirPath 为分片所在目录
 */
class M3u8(
    var pid: String,
    var url: String,
    var dirPath: String,
    var tsList: MutableList<M3u8Ts> = mutableListOf()
)
