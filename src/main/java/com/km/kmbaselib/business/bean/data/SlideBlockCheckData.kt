package com.km.kmbaselib.business.bean.data

/**
 * 滑块验证结果
 */
class SlideBlockCheckData
