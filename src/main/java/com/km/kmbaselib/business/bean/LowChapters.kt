/*
 * Holds a chapter's duration, image and url, each as a string.
 */
package com.km.kmbaselib.business.bean

data class LowChapters(
    var duration: String,
    var image: String,
    var url: String
)
