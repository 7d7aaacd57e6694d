/*
 * Function object that, each time it is invoked, returns whatever
 * AppInjection.provideAppDataRepository supplies; it caches nothing itself.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

private object LiveDetailHomeRepositoryProvider : () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }
}
