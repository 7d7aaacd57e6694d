package com.km.kmbaselib.business.bean

/**
 * H5 页面传来的直播预约：status 0 为未预约；时间为 yyyy-MM-dd HH:mm:ss
 */
data class AppointBean(
    val id: String,
    val title: String,
    var status: Int,
    val starttime: String?,
    val endtime: String?
)
