/*
 * Holds a live item's image, title, summary and share link, passable between components as a
 * Parcelable.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties.
 */
@Parcelize
data class LiveContentBaseData(
    var playerCustomImage: String, //图片
    var title: String,//标题
    var summary: String,//介绍
    var shareUrl: String,//分享链接

    ) : Parcelable
