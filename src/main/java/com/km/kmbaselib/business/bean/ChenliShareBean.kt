package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @ClassName ChenliShareBean.kt
 */
@Parcelize
data class ChenliShareBean(var title:String,var description:String,var image:String):
    Parcelable
