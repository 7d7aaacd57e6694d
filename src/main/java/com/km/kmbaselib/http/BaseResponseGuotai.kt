package com.km.kmbaselib.http

import com.google.gson.annotations.SerializedName

/**
 * 主接口返回结构，code 为字符串（见 NetCodeRuleGuoTai）
 */
class BaseResponseGuotai<T>(
    var code: String? = null,
    @SerializedName("msg") var message: String? = null,
    var result: T
)
