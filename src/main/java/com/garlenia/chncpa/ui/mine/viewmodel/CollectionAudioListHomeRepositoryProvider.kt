/*
 * Supplies the app data repository on each call by delegating to
 * AppInjection.provideAppDataRepository().
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

private object CollectionAudioListHomeRepositoryProvider: () -> AppDataRepository {
    override fun invoke(): AppDataRepository = AppInjection.provideAppDataRepository()
}
