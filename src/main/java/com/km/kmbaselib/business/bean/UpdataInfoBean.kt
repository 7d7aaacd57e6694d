package com.km.kmbaselib.business.bean

/**
 * 版本更新信息
 */
data class UpdataInfoBean(
    var versionCode: Int = 0,
    var versionName: String = "",
    var url: String = "",
    var forceUpdate: Int = 0
)
