package com.km.kmbaselib.business.bean

/**
 * 我的兑换列表一页：总数和兑换记录
 */
data class ExchangeDataBean(
    val count: Int = 0,
    val list: List<ExchangeItem> = emptyList()
) {
    /**
     * 一条兑换记录：卡名、卡号、有效期起止、兑换时间（毫秒）和是否过期（1 过期）
     */
    data class ExchangeItem(
        val cardName: String = "",
        val cardNo: String = "",
        val startTime: Long = 0,
        val endTime: Long = 0,
        val exchangeTime: Long = 0,
        val isExpired: Int = 0
    )
}
