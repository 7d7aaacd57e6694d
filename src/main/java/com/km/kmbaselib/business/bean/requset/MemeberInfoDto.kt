/*
 * Holds a member's profile, point and growth balances, level and equity data, login and frozen
 * flags, plus their pay-card links.
 */
package com.km.kmbaselib.business.bean.requset

/**
 * Properties are read-only, yet the ArrayList of pay-card links can still be changed in place.
 */
data class MemeberInfoDto(
    val allEquityMap: AllEquityMap,
    val growthBalance: Int,
    val headImg: String,
    val id: Int,
    val isFrozenBoolean: Boolean,
    val isLoginOver: Boolean,
    val levelId: String,
    val levelInfo: LevelInfo,
    val memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>,
    val nickName: String,
    val organizationId: String,
    val phone: String,
    val pointBalance: Int,
    val status: Int
)
