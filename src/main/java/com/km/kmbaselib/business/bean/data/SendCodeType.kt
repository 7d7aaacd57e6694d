package com.km.kmbaselib.business.bean.data

/**
 * 短信验证码的用途：value 为发送验证码接口的 type 参数
 */
enum class SendCodeType(val value: String) {
    LOGIN_FAST_TYPE("1"),
    REGISTER_TYPE("2"),
    BIND_PHONE_TYPE("3"),
    RESET_PWD_TYPE("4")
}
