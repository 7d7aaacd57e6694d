package com.km.kmbaselib.business.bean.requset

/**
 * 播放鉴权
 */
data class MemberVideoAuthData(
    val isHave: Boolean,
    val isLoginOver: Boolean,
    val playToken: String
)
