package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

/**
 * 首页依赖的仓库提供者。
 */
private object HomeRepositoryProvider : () -> AppDataRepository {
    /**
     * Asks AppInjection on every call, so nothing is cached here.
     */
    override fun invoke(): AppDataRepository = AppInjection.provideAppDataRepository()
}
