/*
 * Immutable record of one pay card linked to a member, held in GuDianBean's card list; data class
 * equality compares all nine fields.
 */
package com.km.kmbaselib.business.bean.data

data class MemberPayCardsRelationResp(
    val expiredTime: Long,
    val isAutoPay: Boolean,
    val memberPayCardsRelationId: Int,
    val payCardInfoId: Int,
    val payCardLogo: String,
    val payCardName: String,
    val payCardRuleId: Int,
    val status: Int,
    val type: Int
)
