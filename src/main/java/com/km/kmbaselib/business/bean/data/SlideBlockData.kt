package com.km.kmbaselib.business.bean.data

/**
 * 滑块验证码
 */
class SlideBlockData
