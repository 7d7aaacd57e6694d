package com.km.kmbaselib.business.bean.requset

/**
 * 会员曲库搜索请求体
 */
data class SearchInfoCommon(val header: CommandHeader, val params: SearchInfoData, val token: String)
