package com.km.kmbaselib.business.network.mode

/**
 * 认证服务器的返回结构，code 为 "0" 时成功
 */
class NewResponseModel<T>(
    var code: String = "",
    var message: String? = null,
    var data: T? = null
)
