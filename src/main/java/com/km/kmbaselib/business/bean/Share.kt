package com.km.kmbaselib.business.bean

import java.io.Serializable

//分享的数据
data class Share(
    val description: String,
    val imgUrl: String,
    val title: String
):Serializable
