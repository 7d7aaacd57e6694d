/*
 * Pairs a total, kept as a String, with a list of VideoCollectionDetailBean items.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and nothing here ties total to the list's size.
 */
@Parcelize
data class VideoCollectionDataListBean(var total: String, var list: ArrayList<VideoCollectionDetailBean>) : Parcelable
