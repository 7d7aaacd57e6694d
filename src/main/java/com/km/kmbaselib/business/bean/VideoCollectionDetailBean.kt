/*
 * Holds fourteen string fields with no nulls or defaults, so callers must supply every one.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading code from these constructor properties.
 */
@Parcelize
data class VideoCollectionDetailBean(
        var id: String,
        var title: String,
        var desc: String,
        var length: String,
        var type: String,
        var guid: String,
        var image: String,
        var album_image: String,
        var url: String,
        var sc: String,
        var fc: String,
        var vmsId: String,
        var vip_flag: String,
        var getTitle: String
) : Parcelable
