package com.km.kmbaselib.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 一个用户的下载记录（存于 MMKV）
 */
@Parcelize
data class DownloadLocalManagerBean(
    var listdata: ArrayList<DownloadLocalBean>
) : Parcelable
