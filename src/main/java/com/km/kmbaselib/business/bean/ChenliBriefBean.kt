package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @ClassName ChenliBriefBean.kt
 * @Description 陈澧首页信息
 */
@Parcelize
data class ChenliBriefBean(var titles:String,var img:String) : Parcelable
