/*
 * Immutable member account record holding balances, identity fields and the pay cards linked to
 * the member as MemberPayCardsRelationResp entries.
 */
package com.km.kmbaselib.business.bean.data

data class GuDianBean(
    val growthBalance: Int,
    val headImg: String,
    val id: Int,
    val isFrozenBoolean: Boolean,
    val levelId: String,
    val memberPayCardsRelationRespList: List<MemberPayCardsRelationResp>,
    val nickName: String,
    val organizationId: String,
    val phone: String,
    val pointBalance: Int,
    val status: Int
)
