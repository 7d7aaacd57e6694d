/*
 * Holds one member-to-pay-card link: card and rule ids, expiry time, auto-pay flag, status and
 * type.
 */
package com.km.kmbaselib.business.bean.requset

data class MemberPayCardsRelationResp00(
    val expiredTime: Long,
    val isAutoPay: Boolean,
    val memberPayCardsRelationId: Int,
    val payCardInfoId: Int,
    val payCardName: String,
    val payCardRuleId: Int,
    val status: Int,
    val type: Int
)
