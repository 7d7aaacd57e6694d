package com.km.kmbaselib.business.bean.requset

import android.os.Build

/**
 * 查询会员卡列表的参数
 */
data class ParamsPayCardInfoData(
    val businessType: String,
    val mbrUuid: String,
    val channel: String = Build.MANUFACTURER,
    val pageNo: String = "1",
    val pageSize: Int = 20
)
