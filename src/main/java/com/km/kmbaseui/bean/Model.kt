package com.km.kmbaseui.bean

/**
 * 一个机型的型号
 */
data class Model(
    val modelNo: String
)
