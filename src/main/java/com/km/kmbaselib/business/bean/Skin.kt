/*
 * Groups skin settings into six read-only sections, each its own type.
 */
package com.km.kmbaselib.business.bean

data class Skin(
    val common: Common,
    val home: Home,
    val homeInformation: HomeInformation,
    val live: Live,
    val mine: Mine,
    val video: Video
)
