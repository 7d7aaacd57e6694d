/*
 * Models one news item as mutable properties: mostly nullable strings for text, media and links,
 * plus non-null titles, counts and flags.
 */
package com.km.kmbaselib.business.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class NewsDetailByIDBean(
    var title: String? = "",
    var album_ids: String? = "",
    var id: String? = "",
    var length: String? = "",
    var brief: String? = "",
    var column_key: String? = "",
    var guid: String? = "",
    var source: String? = "",
    var frame_url: String? = "",
    var content: String? = "",
    var create_date: String? = "",
    var desc: String? = "",

    var image: String? = "",
    var url: String? = "",
    var sc: String? = "",
    var vip_flag: String? = "",
    var leftTitle: String = "",
    var rightTitle: String = "",
    var totalNum: Int = 0,
    var isRelated: Boolean = false,
    var logoUrl: String? = "",
    var tags: String? = "",
    var orderNumber: Int = 0,
    var isVideo: Boolean = false
)
