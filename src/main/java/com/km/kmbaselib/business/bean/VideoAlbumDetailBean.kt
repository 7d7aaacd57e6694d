package com.km.kmbaselib.business.bean

/**
 * 专辑bean
 */
data class VideoAlbumDetailBean(
    val id: String? = "",//专辑id
    val title: String? = "",//标题
    val image: String? = "",//封面图
    val brief: String? = "",//简要
    val sc: String? = "",//introduce-描述
    val vms_id: String? = "",//专辑内第一vmsId
    val url: String? = ""//配置url
)
