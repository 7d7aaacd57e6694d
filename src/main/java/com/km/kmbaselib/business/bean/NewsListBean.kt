/*
 * Holds one news list entry as twelve mutable, non-null strings that can travel between Android
 * components as a Parcelable.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor, so only properties declared
 * there are written and restored.
 */
@Parcelize
data class NewsListBean(
    var id: String,
    var collectionId: String,
    var image2: String,
    var title: String,
    var desc: String,
    var keywords: String,
    var level: String,
    var page_id: String,
    var image: String,
    var focus_date: String,
    var image3: String,
    var url: String
) : Parcelable
