/*
 * Bundles an album, one video and a video list, all defaulting to null.
 */
package com.km.kmbaselib.business.bean

data class VideoBottomDetailBean(
        var album: VideoAlbumDetailBean? = null,
        var video: NewsDetailByIDBean? = null,
        var list: ArrayList<NewsDetailByIDBean>? = null
)
