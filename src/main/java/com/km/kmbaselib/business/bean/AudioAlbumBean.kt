/*
 * Describes one audio album with mutable fields, where only url may be null.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so instances can go into a Bundle, and vsetid may be
 * left out at construction.
 */
@Parcelize
data class AudioAlbumBean(
    var id: String,
    var composer: String, // 作曲者
    var url: String?,
    var title: String,
    var publishTime: String,
    var guest: String, // 演奏人员
    var image: String,
    var image2: String,
    var vid: String,
    var changpai: String, // 唱片公司
    var brief: String, // 简介
    var fc: String,
    var vsetid: String = "", // 专辑视频集id
) : Parcelable
