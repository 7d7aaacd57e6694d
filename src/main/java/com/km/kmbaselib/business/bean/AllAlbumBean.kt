/*
 * Album record made Parcelable by @Parcelize from its constructor properties; every field is a
 * non-null String, and only vms_id may be omitted.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllAlbumBean(
    var id: String,
    var title: String,
    var brief: String,
    var url: String,
    var channel: String,
    var page_id: String,
    var image: String,
    var image2: String,
    var image3: String,
    var sc: String,
    var vms_id: String = ""
) : Parcelable
