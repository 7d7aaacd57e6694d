package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

/**
 * Returns whatever AppInjection provides, asking again on every invoke.
 */
internal object HomeRepositoryFactory: () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return  AppInjection.provideAppDataRepository()
    }

}
