/*
 * Returns the builder unchanged; no interceptor is added here.
 */
package com.km.kmbaselib.http.interceptor

import okhttp3.OkHttpClient

/**
 * 调试抓包拦截器的挂载点；没有调试工具时原样返回
 */
object FlipperInterceptor {
    fun initFlipperInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
