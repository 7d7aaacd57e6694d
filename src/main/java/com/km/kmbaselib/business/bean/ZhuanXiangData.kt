package com.km.kmbaselib.business.bean

/**
 * 会员专区搜索的返回：resultStatus 为 "000000" 时成功，result.dataList 为结果
 */
data class ZhuanXiangData(
    val resultStatus: String?,
    val result: ZhuanXiangResult
) {
    /** 一页搜索结果 */
    data class ZhuanXiangResult(val dataList: List<DataZhuangXiang>?)
}
