/*
 * Pairs a MemberClientResp with a status string, neither of them nullable.
 */
package com.km.kmbaselib.business.bean.requset

data class OrderQueryStatusData(
    val memberClientResp: MemberClientResp,
    val status: String
)
