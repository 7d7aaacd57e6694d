/*
 * Read-only pairing of a DataZhuangXiang list with an Int total.
 */
package com.km.kmbaselib.business.bean

data class Result(val dataList: List<DataZhuangXiang>, val total: Int)
