/*
 * Serializable pair of an image URL and a title.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class Databrief(
    val imgUrl: String,
    val title: String
) : Serializable
