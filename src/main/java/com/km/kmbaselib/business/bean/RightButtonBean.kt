package com.km.kmbaselib.business.bean

/**
 * 模板标题栏右侧按钮：title 为文字，brief 为跳转数据（OnItemClickUtils.customJump）
 */
data class RightButtonBean(
    var title: String?,
    var brief: String?
)
