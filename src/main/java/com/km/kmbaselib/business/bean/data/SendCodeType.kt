/*
 * The four purposes map one to one onto the codes "1" to "4".
 */
package com.km.kmbaselib.business.bean.data

/**
 * 短信验证码的用途，value 为接口的 send_type
 */
enum class SendCodeType(val value: String) {
    REGISTER_TYPE("1"),
    RESET_PWD_TYPE("2"),
    BIND_PHONE_TYPE("3"),
    LOGIN_FAST_TYPE("4")
}
