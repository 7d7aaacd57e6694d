/*
 * Carries user, product, type and play identifiers as one parameter object, with device maker, IP
 * and source fields filled by default.
 */
package com.km.kmbaselib.business.bean.requset

import android.os.Build
import com.km.kmbaselib.business.network.newa.NewCommonUtil

/**
 * The fields ip, modelName, source and playSource are nullable vars, so callers can clear or
 * replace them after construction.
 */
data class ParamsMemberVideoAuth(
    val uid: String,
    val productId: String,
    val type: Int,
    val playId: String,//影片id或者栏目id
    var ip: String? = NewCommonUtil.getIPAddress(true),//IP
    var modelName: String? = Build.MANUFACTURER,//设备名称
    var source: String? = "1",
    var playSource: String? = "1",
    var isAudioColumn: String = ""//是否音频栏目
)
