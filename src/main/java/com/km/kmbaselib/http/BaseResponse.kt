package com.km.kmbaselib.http

import com.google.gson.annotations.SerializedName

/**
 * 通用接口返回结构
 */
class BaseResponse<T>(
    var code: Int = 0,
    @SerializedName("msg") var message: String? = null,
    var result: T
)
