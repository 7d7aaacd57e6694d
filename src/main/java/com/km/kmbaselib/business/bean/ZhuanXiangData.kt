/*
 * Only dataList is nullable; the status and result must be present.
 */
package com.km.kmbaselib.business.bean

/**
 * 会员专享搜索结果：状态码（"000000" 成功）和专享内容
 */
data class ZhuanXiangData(val resultStatus: String, val result: Result) {
    data class Result(val dataList: List<DataZhuangXiang>?)
}
