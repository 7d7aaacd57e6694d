package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

/**
 * Asks AppInjection on each call, so it can be passed wherever a repository factory lambda is
 * expected.
 */
object HomeRepositoryProvider : () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }
}
