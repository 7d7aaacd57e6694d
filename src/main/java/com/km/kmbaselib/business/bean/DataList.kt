/*
 * Describes one video entry as strings; Serializable so it can be passed whole.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class DataList(
    val duration: String,
    val imgUrl: String,
    val isAudition: String,
    val origialVideoId: String,
    val title: String
) : Serializable
