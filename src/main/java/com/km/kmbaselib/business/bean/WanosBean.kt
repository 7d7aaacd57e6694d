package com.km.kmbaselib.business.bean

/**
 * 全景声（Wanos）专区列表
 */
data class WanosBean(val data: List<Data>)
