/*
 * Immutable holder of four non-null strings, with data-class equality over all four.
 */
package com.km.kmbaselib.business.bean

data class HomeInformation(
    val titleBtnBgColor: String,
    val titleBtnColor: String,
    val titleBtnNormalBgColor: String,
    val titleBtnNormalColor: String
)
