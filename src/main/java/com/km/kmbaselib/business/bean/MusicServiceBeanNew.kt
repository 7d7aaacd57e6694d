package com.km.kmbaselib.business.bean

/**
 * Description:服务bean对象
 */
data class MusicServiceBeanNew(
    val columnDesc: String,
    val columnId: String,
    val columnName: String,
    val columnType: Int,
    val imgUrl: String,
    val isCollection: String,
    val price: String,
    var webUrl: String,
    val productId: String,
    var isBuy: String = "2"
)
