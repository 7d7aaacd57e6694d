/*
 * Describes one related item; its nullable fields default to empty or zero, while related_logo is
 * non-null.
 */
package com.km.kmbaselib.business.bean

data class VideoRelatedListBean(
        var related_date: String? = "",
        var related_objects_id: String? = "",
        var count: Int? = 0,
        var related_title: String? = "",
        var related_url: String? = "",
        var related_type: Int? = 0,
        var related_logo: String = ""
)
