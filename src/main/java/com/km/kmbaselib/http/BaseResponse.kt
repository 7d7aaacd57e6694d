package com.km.kmbaselib.http

/**
 * 通用接口返回结构
 */
class BaseResponse<T>(
    var code: Int = 0,
    var message: String? = null,
    var result: T
)
