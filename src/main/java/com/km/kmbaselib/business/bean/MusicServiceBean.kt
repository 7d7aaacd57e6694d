package com.km.kmbaselib.business.bean

/**
 * 音频服务
 */
data class MusicServiceBean(
    var id: String,
    var serviceId: String,
    var serviceName: String,
    var serviceDesc: String,
    var startTime: String,
    var endTime: String,
    var price: String,
    var urlPic: String,
    var sale: String,
    var playUrl: String,
    var purchased: String,
    var views: String,
    var days: String,
    var userPrice: String,
    var name: String,
    var picUri: String,
    val imgUrl: String,
    val columnName: String
)
