/*
 * Bundles a command header, music package detail parameters and a token into one value.
 */
package com.km.kmbaselib.business.bean.requset

data class MusicPackageDetalisCommon(
    val header: CommandHeader,
    val params: ParamsMusicPackageDetalisData,
    val token: String
)
