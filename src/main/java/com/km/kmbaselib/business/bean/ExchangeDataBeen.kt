package com.km.kmbaselib.business.bean

/**
 * 兑换记录列表
 */
data class ExchangeDataBeen(
    val list: List<ExchangeItem>?
) {
    /** 一条兑换记录：卡名、有效期、兑换时间（毫秒），isExpired 为 1 时已过期 */
    data class ExchangeItem(
        val cardName: String,
        val startTime: Long,
        val endTime: Long,
        val exchangeTime: Long,
        val isExpired: Int
    )
}
