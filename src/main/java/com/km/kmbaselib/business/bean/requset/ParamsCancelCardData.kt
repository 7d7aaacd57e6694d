/*
 * Bundles product, user and card credentials into one parameter object, filling the device maker,
 * source and IP address by default.
 */
package com.km.kmbaselib.business.bean.requset

import android.os.Build
import com.km.kmbaselib.business.network.newa.NewCommonUtil

/**
 * Kotlin evaluates default values at each construction, so getIPAddress(true) runs every time
 * unless an ip value is passed in.
 */
data class ParamsCancelCardData(
    val productId: String,
    val uid: String,
    val cardNo: String?,
    val cardPwd: String,
    /**  设备名称   */
    val modelName: String = Build.MANUFACTURER,
    var source: String = "1",
    var ip: String = NewCommonUtil.getIPAddress(true),//IP
    val isPresent: String = "0",
    val phone: String = "",
    val presentName: String = ""
)
