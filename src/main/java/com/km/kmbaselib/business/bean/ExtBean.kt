/*
 * Serializable pair of required strings, used as ColumnBean's ext field.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class ExtBean(
    val briefImage: String,
    val skinStyle: String
) : Serializable
