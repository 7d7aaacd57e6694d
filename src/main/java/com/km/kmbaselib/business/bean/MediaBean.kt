/*
 * Wraps one VideoBean as the videoInfo of a media record.
 */
package com.km.kmbaselib.business.bean

data class MediaBean(
    var videoInfo: VideoBean
)
