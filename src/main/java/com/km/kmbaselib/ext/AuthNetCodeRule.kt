package com.km.kmbaselib.ext

/**
 * 通用的网络请求状态码，用于灵活控制 登录成功，或者token过期，或者调用接口前，处于未登录状态时处理
 * */
object AuthNetCodeRule {

    /**
     * 请求成功
     */
    val CODE_sucess = 10000

    /**
     * 未登录，返回登录页面
     */
    val CODE_no_login = -1001

    /**
     * 账号在其他设备登录，需重新登录
     */
    val CODE_login_other = -1008

    /**
     * 登录信息过期，需重新登录
     */
    val CODE_login_pass_time = -1000

}
