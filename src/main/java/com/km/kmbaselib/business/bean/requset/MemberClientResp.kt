package com.km.kmbaselib.business.bean.requset

/**
 * 用户实体类
 */
data class MemberClientResp(
    val growthBalance: Int,//成长值余额
    val headImg: String,//头像
    val id: Int, //用户id
    val isFrozenBoolean: Boolean,//冻结
    val levelId: String,//会员等级
    val memberPayCardsRelationRespList: List<MemberPayCardsRelationResp00>,//购买的会员卡信息列表
    val nickName: String,//用户昵称
    val organizationId: String,//机构id
    val phone: String,//用户手机号
    val pointBalance: Int,//积分余额
    val status: Int//状态
)
