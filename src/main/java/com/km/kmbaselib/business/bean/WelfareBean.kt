package com.km.kmbaselib.business.bean

/**
 * 福利活动
 */
class WelfareBean
