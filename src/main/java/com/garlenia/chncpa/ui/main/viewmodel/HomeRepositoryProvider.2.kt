package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

//提供应用数据仓库实例
 object HomeRepositoryProvider:()->AppDataRepository{
    override fun invoke(): AppDataRepository {
        // Each call delegates to AppInjection, so whether instances are shared depends on that
        // provider.
        return AppInjection.provideAppDataRepository()
    }
}
