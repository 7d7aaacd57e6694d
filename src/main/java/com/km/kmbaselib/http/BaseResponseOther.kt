/*
 * Search result wrapper; its success flag defaults to false and is read through isSuccess().
 */
package com.km.kmbaselib.http

/**
 * 搜索接口返回结构
 */
class BaseResponseOther<T>(
    var result: T,
    private var success: Boolean = false
) {
    fun isSuccess(): Boolean = success
}
