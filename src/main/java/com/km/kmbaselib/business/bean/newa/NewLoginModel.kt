package com.km.kmbaselib.business.bean.newa

/** 认证服务器登录结果 */
data class NewLoginModel(
    var verifycode: String? = null,
    var ticket: String? = null
)
