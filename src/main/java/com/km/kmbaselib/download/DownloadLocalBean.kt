package com.km.kmbaselib.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 一首已下载（或下载中）的音乐：url 为下载地址，fileName 为保存在下载目录中的文件名
 */
@Parcelize
data class DownloadLocalBean(
    var id: String,
    var title: String,
    var musicid: String,
    var type: String,
    var fromWhere: String,
    var url: String,
    var imageurl: String,
    var size: Int,
    var time: String,
    var quality: Int,
    var fileName: String,
    var pageid: String,
    var isWanos: Boolean = false
) : Parcelable
