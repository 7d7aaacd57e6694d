package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

/**
 * Supplier that asks AppInjection for the repository on each call. No instance is kept here.
 */
object HomeRepositoryProvider:() -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }
}
