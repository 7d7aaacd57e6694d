/*
 * Holds six strings for one video item, including title, duration and links.
 */
package com.km.kmbaselib.business.bean

data class DataZhuangXiang(
    val DRETITLE: String,
    val DURATION: String,
    val IMAGELINK: String,
    val PAGELINK: String,
    val SOURCEDB_ID: String,
    val VIDEO_TYPE: String
)
