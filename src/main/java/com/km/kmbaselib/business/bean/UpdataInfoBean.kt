package com.km.kmbaselib.business.bean

/**
 * 版本更新信息：forceUpdate 为 1 时强制更新，url 为安装包地址
 */
data class UpdataInfoBean(
    val forceUpdate: Int,
    val versionName: String?,
    val url: String?
)
