/*
 * Turns a status code into user-facing text with one lookup.
 */
package com.km.kmbaselib.utils

/**
 * 主接口状态码对应的提示文字；没有列出的码用服务器给的文字
 */
object ResponseCodeUtils {
    @JvmStatic
    fun getTint(code: String?, message: String?): String {
        // For an unlisted code and a null or empty message, the text falls back to the code:
        // "999999" gives "请求失败(999999)", and a null code gives "请求失败(null)".
        return when (code) {
            "000001" -> "数据格式异常"
            "000002" -> "服务端异常"
            "000003" -> "数据不存在"
            "000004" -> "收藏资源已存在"
            "100000" -> "手机号码已注册"
            "100001" -> "未注册的手机号不能修改密码"
            "100002" -> "用户在其它设备登录，请检查密码是否泄露"
            "100004" -> "验证码已过期"
            "100005" -> "验证码错误"
            "100008" -> "手机号未曾注册"
            "100009" -> "未登录"
            else -> if (message.isNullOrEmpty()) "请求失败($code)" else message
        }
    }
}
