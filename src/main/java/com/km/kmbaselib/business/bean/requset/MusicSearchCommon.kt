/*
 * Bundles a command header, music search parameters and a token into one value.
 */
package com.km.kmbaselib.business.bean.requset

data class MusicSearchCommon(
    val header: CommandHeader,
    val params: ParamsMusicSearchData,
    val token: String
)
