/*
 * Holds a banner's title, brief, editor and image URL as read-only strings.
 */
package com.km.kmbaselib.business.bean

data class Banner(val brief: String, val editor: String, val imgUrl: String, val title: String)
