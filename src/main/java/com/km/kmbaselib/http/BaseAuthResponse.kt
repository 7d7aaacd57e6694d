package com.km.kmbaselib.http

import com.google.gson.annotations.SerializedName

/**
 * 会员接口返回结构，code 为 10000 时成功（见 AuthNetCodeRule）
 */
class BaseAuthResponse<T>(
    var code: Int = 0,
    @SerializedName("msg") var message: String? = null,
    var result: T
)
