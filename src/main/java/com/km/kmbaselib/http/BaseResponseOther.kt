package com.km.kmbaselib.http

import com.google.gson.annotations.SerializedName

/**
 * 搜索接口返回结构
 */
class BaseResponseOther<T>(
    var result: T,
    @SerializedName("isSuccess") private var success: Boolean = false
) {
    fun isSuccess(): Boolean = success
}
