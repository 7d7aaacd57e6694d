package com.km.kmbaselib.business.bean.requset

/**
 * 会员曲库搜索参数：type 为搜索分类，pageNum/pageSize 分页
 */
data class SearchInfoData(
    val productId: String,
    val uuid: String,
    val keyword: String,
    val type: String,
    val pageNum: Int,
    val pageSize: Int
)
