package com.km.kmbaselib.business.bean

/**
 * @ClassName CollectionBean.kt
 * @Description 收藏返回bean
 */
data class CollectionBean(
    var category: Int,
    var collect_date_time: String,
    var id: String,
    var pid: String,
    var source_desc: String,
    var source_id: String,
    var source_logo: String,
    var source_title: String,
    var source_type: String,
    var source_url: String
)
