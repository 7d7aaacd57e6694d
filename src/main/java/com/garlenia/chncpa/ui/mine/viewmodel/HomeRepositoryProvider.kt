/*
 * Supplies the app data repository as a no-argument function object, passing each call on to
 * AppInjection.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

private object HomeRepositoryProvider : () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()

    }

}
