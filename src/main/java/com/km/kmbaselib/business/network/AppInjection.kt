/*
 * Each call creates a new API service from RetrofitClient.instance and passes it to
 * AppDataRepository.getInstance.
 */
package com.km.kmbaselib.business.network

import com.km.kmbaselib.http.RetrofitClient

/**
 * 提供数据仓库：接口由 RetrofitClient 创建
 */
object AppInjection {
    fun provideAppDataRepository(): AppDataRepository =
        AppDataRepository.getInstance(RetrofitClient.instance.create(AppApiService::class.java))
}
