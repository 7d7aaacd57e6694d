/*
 * Mutable holder pairing a VideoDetailBean with three strings; every field is reassignable.
 */
package com.km.kmbaselib.business.bean

data class HttpVideoInfoBean (var video: VideoDetailBean, var title: String, var produce_id : String, var column : String)
