package com.km.kmbaselib.business.bean.requset

/**
 * 推荐曲目的分页参数（rStartNo..rEndNo）
 */
data class ParamsRecommendData(
    val kuuid: String,
    val productId: String,
    val rStartNo: Int,
    val rEndNo: Int
)
