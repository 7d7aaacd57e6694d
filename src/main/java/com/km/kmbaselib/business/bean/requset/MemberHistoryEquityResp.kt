package com.km.kmbaselib.business.bean.requset

/**
 * 历史权益
 */
data class MemberHistoryEquityResp(
    val businessName: String,//权益名称
    val equityId: String,//权益id
)
