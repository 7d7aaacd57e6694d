/*
 * Bundles a command header, music package parameters and a token into one value.
 */
package com.km.kmbaselib.business.bean.requset

data class MusicPackageDataCommon(
    val header: CommandHeader,
    val params: ParamsMusicPackageData,
    val token: String
)
