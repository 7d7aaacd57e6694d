package com.km.kmbaselib.business.bean.data

/**
 * 滑块验证码：背景图、滑块图、滑块所在高度，提交校验时带回 token
 */
class SlideBlockData(
    var bg: String? = null,
    var slider: String? = null,
    var y: Int = 0,
    var token: String? = null
)
