package com.km.kmbaseui.bean

/**
 * 支持全景声的机型列表（URL_XMI_MODEL）
 */
data class XMIModelBean(
    val modelList: List<Model>?
)
