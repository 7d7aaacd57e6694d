package com.km.kmbaselib.business.bean

/**
 * 全景声列表（WANOS_LIST_JSON_ADDRESS_URL）：各分组及其曲目
 */
data class WanosBean(
    val data: List<Data>
)
