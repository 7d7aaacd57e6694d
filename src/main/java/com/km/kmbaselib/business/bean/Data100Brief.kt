package com.km.kmbaselib.business.bean

/**
 * 百曲专栏里一首曲目的显示数据：页内序号（1 起）、总序号文字、标题、时长、作曲、试听标记和视频 id
 */
data class Data100Brief(
    val position: Int,
    val positionText: String,
    val title: String,
    val duration: String,
    val composer: String,
    val isAudition: String,
    val origialVideoId: String
)
