package com.km.kmbaselib.business.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @ClassName ChenliMusicBean.kt
 * @Description 陈澧音频详情
 */
@Parcelize
data class ChenliMusicBean(var musicTitle:String,var guid:String,var isAudition:String,var time:String):Parcelable
