package com.km.kmbaselib.business.bean.requset

import java.util.ArrayList

/**
 * 用户购买会员卡信息
 */
data class MemberPayCardsRelationResp(
    val discountProductId: String,
    val expiredTime: Long,//会员到期时间
    val isAutoPay: Boolean,//是否自动续费
    val isDiscount: Int,
    val memberHistoryEquityRespList: ArrayList<MemberHistoryEquityResp>,//历史权益列表
    val memberPayCardsRelationId: Int, //购买会员卡Id
    val orderStatus: Int, //购买会员卡状态
    val packageIntroDuct: String, //packageIntroDuct 副信息
    val packageName: String, //packageName 主信息
    val payCardInfoId: Int = 0,
    val payCardLogo: String,//付费会员卡Logo
    val payCardName: String,//付费会员卡名称
    val payCardRuleId: Int,
    val priceDescription: String, //价格描述
    val status: Int,
    val topLabel: String, //topLabel 文字角标
    val type: Int, //付费会员卡类型
    val underLabel: String, //underLabel 文字角标
)
