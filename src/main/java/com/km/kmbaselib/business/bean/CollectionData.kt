package com.km.kmbaselib.business.bean

/**
 * @ClassName CollectionData.kt
 * @Description 收藏总message
 */
data class CollectionData(
    val page_no: Int,
    val page_size: Int,
    val rows: ArrayList<CollectionBean>,
    val total: Int
)
