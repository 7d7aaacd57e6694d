/*
 * Integer status codes for BaseResponse.code, unlike the string codes in NetCodeRuleGuoTai.
 */
package com.km.kmbaselib.ext

/**
 * 通用接口（BaseResponse）的状态码：成功、未登录、登录过期、在其他设备登录
 */
object NetCodeRule {
    const val CODE_sucess = 200
    const val CODE_no_login = -1001
    const val CODE_login_pass_time = -1000
    const val CODE_login_other = -1008
}
