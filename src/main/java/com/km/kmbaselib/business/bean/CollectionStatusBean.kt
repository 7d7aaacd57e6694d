package com.km.kmbaselib.business.bean

/**
 * @ClassName CollectionStatusBean.kt
 * @Description 收藏完成状态
 */
data class CollectionStatusBean (
    var status: Int=0,
    var id: Long=0L
)
