package com.km.kmbaselib.business.bean.requset

/**
 * 搜索参数：产品、用户、关键字、分类、页码和每页条数
 */
data class SearchInfoData(
    val productId: String,
    val userId: String,
    val keyword: String,
    val type: String,
    val pageNum: Int,
    val pageSize: Int
)

/**
 * 签名的搜索请求体
 */
data class SearchInfoCommon(val header: CommandHeader, val params: SearchInfoData, val token: String)
