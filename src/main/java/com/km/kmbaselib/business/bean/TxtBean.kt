/*
 * Two mutable strings that Android components can pass to each other as a Parcelable.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TxtBean(
    var titles: String,
    var briefs: String
) : Parcelable
