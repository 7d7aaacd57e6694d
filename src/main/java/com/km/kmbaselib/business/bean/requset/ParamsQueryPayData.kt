/*
 * Holds the data for a pay-data query; productId, ip and the defaulted fields can change after
 * construction.
 */
package com.km.kmbaselib.business.bean.requset

import android.os.Build

/**
 * modelName defaults to the device maker from Android's Build.MANUFACTURER.
 */
data class ParamsQueryPayData(
    val input: String,
    val uid: String,
    val type: Int,
    var productId: String,
    var ip: String,
    var source: String = "1",
    var modelName: String = Build.MANUFACTURER,
    var isAudioColumn: String = ""
)
