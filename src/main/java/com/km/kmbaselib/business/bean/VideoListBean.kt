/*
 * Holds one video's listing data as fifteen non-null, mutable String fields, each of which must be
 * passed at construction because none has a default.
 */
package com.km.kmbaselib.business.bean

/**
 * Generated equals, hashCode and copy cover all fifteen fields.
 */
data class VideoListBean(
    var video_album_id: String,
    var video_key_frame_url3: String,
    var video_key_frame_url2: String,
    var video_title: String,
    var video_desc: String,
    var video_origialvideo_id: String,
    var video_primary_page_id: String,
    var video_key_frame_url: String,
    var video_tag: String,
    var video_focus_date: String,
    var video_brief: String,
    var video_url: String,
    var video_length: String,
    var video_content: String,
    var video_id: String
)
