package com.km.kmbaselib.business.bean

/**
 * 验证初始化状态
 */
data class VerifyInitBean(var init:Boolean)
