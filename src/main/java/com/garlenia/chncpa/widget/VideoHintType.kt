/*
 * Carries no values of its own; each constant is known only by its name or ordinal.
 */
package com.garlenia.chncpa.widget

/**
 * 视频/音频试看提示类型：未登录、登录后需会员/高级会员/单独购买、已购买、已过期、默认会员提示。
 */
enum class VideoHintType {
    WLogin,
    LoginVip,
    LoginVVip,
    LoginPay,
    PURCHASED,
    EXPIRED,
    DefaultVip
}
