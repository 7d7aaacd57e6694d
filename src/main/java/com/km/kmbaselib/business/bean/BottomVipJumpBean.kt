package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * 底部会员购买栏的跳转：jumpType 为跳转类型（vType），jumpItemId 为跳转目标 id
 */
data class BottomVipJumpBean(
    val jumpType: Int,
    val jumpItemId: String
) : Serializable
