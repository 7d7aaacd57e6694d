/*
 * Serializable description of a column, with nested list, share and ext beans. Every parameter has
 * a default, so it can be built with no arguments.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * expireTime defaults to the clock at construction, and purchased defaults to "2".
 */
data class ColumnBean(
    val columnDesc: String = "",
    val columnId: String = "",
    val columnName: String = "",
    val columnType: Int? = 0,
    val dataList: List<DataList> = ArrayList(),
    val databrief: List<Databrief> = ArrayList(),
    val endSellTime: Long = 0,
    val imgUrl: String = "",
    val productId: String = "",
    val share: Share? = null,
    val startSellTime: Long = 0,
    val webUrl: String = "",

    var price: String = "",
    var startLiveTime: Long = 0,
    var endLiveTime: Long = 0,

    var purchased: String = "2",
    var liveGuid: String = "",

    val expireTime: Long = System.currentTimeMillis(),
    val productType: Int = 0,
    val ext: ExtBean? = null
) : Serializable
