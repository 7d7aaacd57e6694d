/*
 * Supplies the app data repository by delegating each call to
 * AppInjection.provideAppDataRepository.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

object AudioDetailViewModelHomeRepository : () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }
}
