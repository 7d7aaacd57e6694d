package com.km.kmbaselib.http

/**
 * 主接口返回结构，code 为字符串（见 NetCodeRuleGuoTai）
 */
class BaseResponseGuotai<T>(
    var code: String? = null,
    var message: String? = null,
    var result: T
)
