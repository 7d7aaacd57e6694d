/*
 * Returns the AppDataRepository from AppInjection each time it is invoked, so callers can pass the
 * lookup around as a plain function.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

//用于提供首页ViewModel的Repository
internal object ChenliHomeRepositoryProvider : () -> AppDataRepository {
    override fun invoke(): AppDataRepository {
        return AppInjection.provideAppDataRepository()
    }
}
