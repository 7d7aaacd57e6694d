/*
 * Carries one audio item's metadata as read-only, non-null strings; even length and the
 * plural-named album_ids are each kept as one plain string.
 */
package com.km.kmbaselib.business.bean

/**
 * Equality and hashing compare all eighteen fields.
 */
data class AudioDataModel(
    val id: String,
    val title: String,
    val source: String,
    val desc: String,
    val brief: String,
    val tag: String,
    val length: String,
    val content: String,
    val url: String,
    val guid: String,
    val primary_page_id: String,
    val editor_name: String,
    val editor_id: String,
    val album_ids: String,
    val channel_id: String,
    val topic_id: String,
    val template_type: String,
    val origin_album_id: String
)
