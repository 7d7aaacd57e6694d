/*
 * Supplies the shared app data repository as a function object, fetching it from AppInjection on
 * each invocation.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

internal object CollectionVideoListHomeRepository : () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }

}
