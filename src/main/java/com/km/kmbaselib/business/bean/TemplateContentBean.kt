package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * @Description 视频容器数据实体类
 */
data class TemplateContentBean(
    var title: String,
    var img1: String,
    var img2: String,
    var videoLength: String,
    var cornerStr: String,
    var vtype: String,
    var itemId: String,
    var price: String,
    var mid: String,
    var itemUrl: String,
    var schemeUrl: String,
    var playid: String,
    var startTime: Long?,
    var endTime: Long?,
    var isVideo: Boolean,
    var source: String,
    var expireTime: Long?,
    var skinColor: String,
    var vip_flag: String = "",
    var isPlay: Boolean = false,
    var cornerBackground: String = "",
    var cornerColour: String = "",
    var modelBottomId: String? = ""
) : Serializable
