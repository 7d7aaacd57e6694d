package com.km.kmbaselib.business.bean.newa

/** 认证服务器用户信息 */
data class NewUserInfoModel(
    var userId: String? = null,
    var nickName: String? = null,
    var faceUrl: String? = null,
    var mobile: String? = null
)
