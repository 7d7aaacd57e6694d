/*
 * One banner entry; every attribute, even isShow and num, is a non-null String.
 */
package com.km.kmbaselib.business.bean

data class AtmosBannerData(
    val img1: String,
    val isShow: String,
    val num: String,
    val skinColor: String,
    val title: String,
    val vtype: String
)
