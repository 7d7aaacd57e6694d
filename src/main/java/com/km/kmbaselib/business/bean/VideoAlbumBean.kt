/*
 * Describes one video album as a flat set of ten text fields.
 */
package com.km.kmbaselib.business.bean

/**
 * Every field is a non-null, mutable String, and the generated equals and hashCode compare all ten
 * fields.
 */
data class VideoAlbumBean(var video_album_id: String,
                          var video_album_title: String,
                          var video_album_url: String,
                          var video_album_brief: String,
                          var video_album_logo: String,
                          var video_album_bigpic: String,
                          var video_album_smallpic: String,
                          var video_album_firstclass: String,
                          var video_album_secondclass: String,
                          var video_album_thirdclass: String)
