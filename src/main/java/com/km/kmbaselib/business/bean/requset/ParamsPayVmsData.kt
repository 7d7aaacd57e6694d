package com.km.kmbaselib.business.bean.requset

/**
 * 查询单曲/音乐包价格的参数
 */
data class ParamsPayVmsData(
    val businessType: String,
    val mbrUuid: String,
    val upCommoditySpecId: String,
    val vmsProductId: String,
    val payCardInfoId: String
)
