package com.km.kmbaselib.business.bean

/**
 * 兑换信息
 */
class ExchangeDataBean
