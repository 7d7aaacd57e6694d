package com.km.kmbaselib.ext

/**
 * 主接口（BaseResponseGuotai）的状态码，都是字符串
 */
object NetCodeRuleGuoTai {
    /** 请求成功 */
    const val CODE_sucess = "000000"
    /** 未登录 */
    const val CODE_no_login = "100009"
    /** 登录过期 */
    const val CODE_login_pass_time = "100003"
    /** 账号在其他设备登录 */
    const val CODE_login_other = "100002"
    /** 收藏资源已存在 */
    const val CODE_Have_Collection = "000004"
    /** 请求异常（本地） */
    const val CODE_all = "-1"
}
