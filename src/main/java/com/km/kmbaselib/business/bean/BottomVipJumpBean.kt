package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * 底部会员条买完后回到的内容：跳转类型和内容 id
 */
data class BottomVipJumpBean(var jumpType: Int, var jumpItemId: String) : Serializable
