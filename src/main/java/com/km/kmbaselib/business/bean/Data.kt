/*
 * Groups one Banner with a list of Item values.
 */
package com.km.kmbaselib.business.bean

data class Data(
    val banner: Banner,
    val items: List<Item>,
)
