/*
 * Wraps a nullable list of related entries, which is null by default.
 */
package com.km.kmbaselib.business.bean

data class VideoRelatedDataBean(
        val data: ArrayList<VideoRelatedListBean>? = null)
