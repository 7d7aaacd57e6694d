/*
 * Immutable holder for a single video's search cover image value.
 */
package com.km.kmbaselib.business.bean

data class Video(
        //搜索视频封面图
        val videoSearchImg: String
)
