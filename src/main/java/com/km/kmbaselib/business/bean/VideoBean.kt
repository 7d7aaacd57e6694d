/*
 * Holds a video's image, title, brief, guid and vsetid, each a non-null String.
 */
package com.km.kmbaselib.business.bean

data class VideoBean(var image: String,
                     var title: String,
                     var brief: String,
                     var guid: String,
                     var vsetid: String)
